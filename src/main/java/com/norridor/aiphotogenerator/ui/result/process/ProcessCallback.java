/*
 * Handles a processing request's Retrofit response by decoding the body into a Bitmap and storing
 * it with ProcessViewModel.saveImageToHistory. The shared ResultData gets its id and image path
 * from the save's second value and is posted to the view model's image result. A network failure
 * posts null once, as do a null body, an undecodable image or a null first value from the save. A
 * successful save also launches a database write on the IO dispatcher in the view model's scope,
 * and posting does not wait for it.
 */
package com.norridor.aiphotogenerator.ui.result.process;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import com.norridor.aiphotogenerator.model.ResultData;

import kotlin.Pair;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProcessCallback implements Callback<ResponseBody> {
    public final ProcessViewModel viewModel;
    public final Context context;
    public final ResultData resultData;

    public ProcessCallback(ProcessViewModel processViewModel, Context context, ResultData resultData) {
        this.viewModel = processViewModel;
        this.context = context;
        this.resultData = resultData;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable th) {
        Log.d("TAG", "onFailure: " + th);
        this.viewModel.getImageResult().postValue(null);
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ProcessViewModel processViewModel = this.viewModel;
        // Unsuccessful HTTP responses give a null body here and end in a null post.
        ResponseBody apiResponse = response.body();
        if (apiResponse != null) {
            Bitmap decodeStream = BitmapFactory.decodeStream(apiResponse.byteStream());
            if (decodeStream != null) {
                Pair saveImageToHistory = processViewModel.saveImageToHistory(decodeStream, this.context, this.resultData);
                // The save's first value being null counts as failure. The second value is cast to
                // Number for the id and the file name.
                if (saveImageToHistory.getFirst() != null) {
                    ResultData resultData = this.resultData;
                    String id = resultData.getId();
                    // Keep an existing id, otherwise use the number of the saved image
                    resultData.setId(id.length() == 0 ? String.valueOf(((Number) saveImageToHistory.getSecond()).longValue()) : id);
                    // Example: with a second value of 7, the path is "7.png", and an empty id
                    // becomes "7".
                    this.resultData.setImagePath(((Number) saveImageToHistory.getSecond()).longValue() + ".png");
                    ProcessViewModel processViewModel2 = this.viewModel;
                    ResultData resultData2 = this.resultData;
                    Context context = this.context;
                    // The database write is not awaited, so the posted ResultData can arrive
                    // before it is stored.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(processViewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> SaveToDatabaseKt.saveToDatabase(context, resultData2, continuation));
                    this.viewModel.getImageResult().postValue(this.resultData);
                    return;
                }
            }
            this.viewModel.getImageResult().postValue(null);
            return;
        }
        this.viewModel.getImageResult().postValue(null);
    }
}
