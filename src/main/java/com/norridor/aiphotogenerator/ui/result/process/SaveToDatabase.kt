/*
 * Stores a ResultData as a new AlleDorEntity row in the Room database; it suspends, so it must be
 * called from a coroutine.
 */
package com.norridor.aiphotogenerator.ui.result.process

import android.content.Context
import app.alledor.AlleDorEntity
import com.norridor.aiphotogenerator.model.ResultData
import com.norridor.aiphotogenerator.room.AlleDorDatabase
import java.util.Calendar

suspend fun saveToDatabase(context: Context, data: ResultData){
    val instance = AlleDorDatabase.provider.getDatabase(context)
    // Make sure the database is opened before inserting
    val db = instance.openHelper.writableDatabase
    // seedRandom is kept as 1 or 0, and the row's creation time is the current time in
    // milliseconds.
    val alleDor = AlleDorEntity(
        data.id, data.prompt, data.style, data.styleId,
        data.step, data.guidance, data.width, data.height,
        data.sampler, data.seed, if (data.seedRandom) 1 else 0, data.inputImage, data.strength,
        data.model, data.negativePrompt, Calendar.getInstance().timeInMillis, data.imagePath
    )
    instance.alleDorDao().insert(alleDor)
}
