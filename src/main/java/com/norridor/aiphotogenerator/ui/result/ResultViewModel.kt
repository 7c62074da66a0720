/*
 * Saves a bitmap as a PNG into the DCIM gallery and sends a bitmap to a remote upscale endpoint.
 * saveImage moves the write onto the IO dispatcher. On Android Q and later it inserts a MediaStore
 * row and streams into it; below Q it writes a file straight into the public DCIM folder. It then
 * reports the resulting Uri through saveImageSuccess back on the main thread. upscaleImage
 * enqueues an asynchronous network call whose callback receives this view model, the ResultData
 * and the Context. Nothing in this class sets imageResult.
 */
package com.norridor.aiphotogenerator.ui.result

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.imagegen.ApiClient
import app.imagegen.ImageApi
import app.imagegen.ScrambleTables
import app.ui.listener.ImageSaveCallback
import com.norridor.aiphotogenerator.model.ResultData
import com.norridor.aiphotogenerator.ui.result.process.imageRequestBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResultViewModel : ViewModel() {
    /**
     * Holds the saved image's Uri, or null when the bitmap was null, the insert returned nothing
     * or the write failed.
     */
    val saveImageSuccess by lazy { MutableLiveData<Uri?>() }
    val imageResult by lazy { MutableLiveData<Pair<Bitmap, String>?>() }

    fun saveImage(context: Context, bitmap: Bitmap?) {
        // viewModelScope launches on the main dispatcher, so only the block below runs on IO and
        // the result is set back on the main thread.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                var uri: Uri? = null
                var exception: IOException? = null
                if (bitmap != null) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val resolver = context.contentResolver
                            val values = ContentValues()
                            // The pattern has one-second resolution, so two saves in the same
                            // second get the same display name.
                            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(System.currentTimeMillis())
                            values.put(MediaStore.Images.Media.DISPLAY_NAME, "${timeStamp}.png")
                            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                            // RELATIVE_PATH exists only from Q onward, which is why older versions
                            // take the direct-file branch.
                            values.put(
                                MediaStore.Images.Media.RELATIVE_PATH,
                                Environment.DIRECTORY_DCIM + "/Dream AI/"
                            )
                            // When insert returns null nothing is written, and the null uri is
                            // reported as a failed save.
                            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                            if (uri != null) {
                                resolver.openOutputStream(uri).use {
                                    // compress returns false when encoding fails; throwing turns
                                    // that into the same catch path as a stream error. PNG ignores
                                    // the quality value of 100.
                                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) throw IOException("PNG not written")
                                }
                            }
                        } else {
                            val file = createImageFile()
                            uri = Uri.fromFile(file)
                            FileOutputStream(file).use {
                                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) throw IOException("PNG not written")
                            }
                        }
                    } catch (e: IOException) {
                        // Clears the uri so a partly written file is never reported as saved, and on Q
                        // and later drops the gallery row inserted for it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) uri?.let { context.contentResolver.delete(it, null, null) }
                        uri = null
                        exception = e
                    }
                }
                Pair(uri, exception)
            }
            saveImageSuccess.value = result.first
        }
    }

    /** Sends [bitmap] to upscale; ImageSaveCallback stores the bigger picture as [data]'s file. */
    fun upscaleImage(context: Context, bitmap: Bitmap, data: ResultData) {
        // enqueue returns immediately, and the response reaches ImageSaveCallback later on
        // Retrofit's callback thread.
        ApiClient.ClientHolder.getInstance().create(ImageApi::class.java)
            .upscaleImage(ScrambleTables.unscrambleFirst(), ScrambleTables.unscrambleSecond(), imageRequestBody(null, bitmap))
            .enqueue(ImageSaveCallback(this, data, context))
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun createImageFile(): File {
            // This is the same second-resolution pattern that saveImage uses for display names.
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(System.currentTimeMillis())
            val storageDir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .toString() + "/Dream AI/"
            )

            // If the folder cannot be created, createTempFile throws an IOException, which
            // saveImage catches and reports as a null uri.
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }

            // createTempFile puts a random number between the timestamp prefix and the .png
            // suffix, so files stay distinct within one second. The 15-character timestamp meets
            // its three-character minimum prefix.
            return File.createTempFile(
                timeStamp,
                ".png",
                storageDir
            )
        }
    }
}
