/*
 * Builds the JSON requests for the two image endpoints and keeps finished images in the app's
 * private history folder. imageRequestBody turns a ResultData and an optional bitmap into the
 * request body. getTextToImage and getImageToImage send that body and hand the reply to a callback
 * that holds this view model, the context and the same ResultData. saveImageToHistory writes a
 * finished bitmap as a timestamped PNG and removes the file the ResultData pointed to before.
 * imageResult is the LiveData through which the result is published.
 */
package com.norridor.aiphotogenerator.ui.result.process

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.imagegen.ApiClient
import app.imagegen.ImageApi
import app.imagegen.ScrambleTables
import com.norridor.aiphotogenerator.model.ResultData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import kotlin.random.Random

/**
 * The JSON body the image API takes: the generation settings of [data] (a fresh seed, kept in
 * [data], when seedRandom) and [image] as base64 PNG.
 */
fun imageRequestBody(data: ResultData?, image: Bitmap?): RequestBody {
    val json = JSONObject()
    // With null data no settings keys are sent, only the image when one is given. The seed is
    // redrawn before it is written, so the JSON and data.seed hold the same value, in the range 0
    // until Int.MAX_VALUE.
    data?.let {
        if (it.seedRandom) it.seed = Random.nextInt(Int.MAX_VALUE).toLong()
        json.put("prompt", it.prompt).put("negative_prompt", it.negativePrompt)
            .put("width", it.width).put("height", it.height).put("steps", it.step)
            .put("guidance", it.guidance.toDouble()).put("sampler", it.sampler).put("seed", it.seed)
            .put("strength", it.strength.toDouble()).put("model", it.model).put("style_id", it.styleId)
    }
    image?.let {
        val png = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument 100 has no effect; NO_WRAP keeps the base64
        // text free of line breaks inside the JSON string.
        it.compress(Bitmap.CompressFormat.PNG, 100, png)
        json.put("image", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP))
    }
    return json.toString().toRequestBody("application/json".toMediaType())
}

class ProcessViewModel: ViewModel() {
    /**
     * Created on first access; observers read the published ResultData from here.
     */
    val imageResult: MutableLiveData<ResultData> by lazy {
        MutableLiveData<ResultData>()
    }

    /** Asks text2image for the picture [data] describes; ImageCallback saves and publishes it. */
    fun getTextToImage(context: Context, data: ResultData) {
        // Each call creates an ImageApi from the shared client and returns at once, because
        // enqueue runs the request off the calling thread.
        ApiClient.ClientHolder.getInstance().create(ImageApi::class.java)
            .textToImage(ScrambleTables.unscrambleFirst(), ScrambleTables.unscrambleSecond(), imageRequestBody(data, null))
            .enqueue(ImageCallback(this, context, data))
    }

    /** Asks image2image to redraw [image] as [data] describes; ProcessCallback saves and publishes it. */
    fun getImageToImage(context: Context, image: Bitmap, data: ResultData) {
        ApiClient.ClientHolder.getInstance().create(ImageApi::class.java)
            .imageToImage(ScrambleTables.unscrambleFirst(), ScrambleTables.unscrambleSecond(), imageRequestBody(data, image))
            .enqueue(ProcessCallback(this, context, data))
    }

    fun saveImageToHistory(
        finalImage: Bitmap,
        context: Context,
        data: ResultData
    ): Pair<String?, Long> {
        // Uses the application context, so no Activity is held; getDir creates the private history
        // directory if it is absent.
        val contextWrapper = ContextWrapper(context.applicationContext)
        val directory = contextWrapper.getDir("history", Context.MODE_PRIVATE)
        val timestamp = Calendar.getInstance().timeInMillis
        // The file name is the current time in milliseconds, so a timestamp of 1234 gives
        // 1234.png.
        val newDatePath = "${timestamp}.png"
        val pathfile = File(directory, newDatePath)

        // A file with that name exists only when another save in the same millisecond came first;
        // then nothing is written and the returned name is null.
        if (!pathfile.exists()) {
            try {
                val fos = FileOutputStream(pathfile)
                finalImage.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()

                // The old image is deleted only after the new one has been written. imagePath is a
                // name relative to the history directory.
                if (data.imagePath.isNotEmpty()){
                    File(directory, data.imagePath).delete()
                }
                return Pair(newDatePath, timestamp)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Reached when the file already existed or writing failed; callers get a null name
        // together with the timestamp.
        return Pair(null, timestamp)
    }
}
