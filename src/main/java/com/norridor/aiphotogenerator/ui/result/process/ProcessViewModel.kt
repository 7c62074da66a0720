package com.norridor.aiphotogenerator.ui.result.process

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norridor.aiphotogenerator.model.ResultData
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

class ProcessViewModel: ViewModel() {
    val imageResult: MutableLiveData<ResultData> by lazy {
        MutableLiveData<ResultData>()
    }

    /**
     * Writes the bitmap as PNG into the app-private "history" dir and returns the new file name
     * and its timestamp, or null with the timestamp if nothing was written.
     */
    fun saveImageToHistory(
        finalImage: Bitmap,
        context: Context,
        data: ResultData
    ): Pair<String?, Long> {
        val contextWrapper = ContextWrapper(context.applicationContext)
        val directory = contextWrapper.getDir("history", Context.MODE_PRIVATE)
        val timestamp = Calendar.getInstance().timeInMillis
        val newDatePath = "${timestamp}.png"
        val pathfile = File(directory, newDatePath)

        // Two saves in the same millisecond map to the same name; the second then writes nothing
        // and gets null.
        if (!pathfile.exists()) {
            try {
                val fos = FileOutputStream(pathfile)
                finalImage.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()

                // The old file named by imagePath is removed only after the new one is written, so
                // a failed write keeps the previous image.
                if (data.imagePath.isNotEmpty()){
                    File(directory, data.imagePath).delete()
                }
                return Pair(newDatePath, timestamp)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return Pair(null, timestamp)
    }
}
