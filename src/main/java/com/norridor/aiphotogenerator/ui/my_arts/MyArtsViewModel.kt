/*
 * Reads every stored generation record from the app database on a background dispatcher and
 * publishes it to observers as a list of ResultData. The view calls loadHistory with a Context.
 * The database is obtained through its provider, and each row is copied field by field into a
 * ResultData. The finished list is then posted from the IO thread.
 */
package com.norridor.aiphotogenerator.ui.my_arts

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norridor.aiphotogenerator.model.ResultData
import com.norridor.aiphotogenerator.room.AlleDorDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyArtsViewModel : ViewModel() {
    /**
     * Created on first access and holds null until loadHistory posts a list; each later call
     * replaces the whole list.
     */
    val result by lazy { MutableLiveData<ArrayList<ResultData>>() }

    fun loadHistory(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val db = AlleDorDatabase.provider.getDatabase(context)
            val listHistory = withContext(Dispatchers.IO) {
                db.alleDorDao().getAll()
            }
            val resultList = ArrayList(listHistory.map {
                ResultData(
                    it.id,
                    it.prompt,
                    it.style,
                    it.styleId,
                    it.step,
                    it.guidance,
                    it.width,
                    it.height,
                    it.sampler,
                    it.seed,
                    it.seedRandom == 1,
                    it.inputImage,
                    it.strength,
                    it.model,
                    it.negativePrompt,
                    it.imagePath,
                    it.createAt,
                )
            })
            // postValue is required here because this runs on an IO thread, where setting value
            // directly would throw.
            result.postValue(resultList)
        }
    }
}
