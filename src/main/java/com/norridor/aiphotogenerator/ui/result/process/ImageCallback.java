/*
 * Retrofit callback that decodes a response body into a Bitmap and saves it to history through
 * ProcessViewModel. It then updates the shared ResultData and publishes it through the view
 * model's image result. Every failure path posts null once, as does a save whose first value is
 * null. Failure paths are a transport error, a null body or undecodable bytes. On success the
 * database write is launched on the IO dispatcher in the view model's scope, and the result is
 * posted without waiting for that write.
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

public final class ImageCallback implements Callback<ResponseBody> {
    public final ProcessViewModel viewModel;
    public final Context context;
    public final ResultData resultData;

    public ImageCallback(ProcessViewModel viewModel, Context context, ResultData resultData) {
        this.viewModel = viewModel;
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
        // Retrofit returns a null body for unsuccessful HTTP responses, so those fall through to
        // posting null.
        ResponseBody apiResponse = response.body();
        if (apiResponse != null) {
            // decodeStream returns null for bytes it cannot decode as an image, which also ends in
            // a null result.
            Bitmap decodeStream = BitmapFactory.decodeStream(apiResponse.byteStream());
            if (decodeStream != null) {
                Pair saveImageToHistory = processViewModel.saveImageToHistory(decodeStream, this.context, this.resultData);
                // A null first value is treated as a failed save. Otherwise the second value, read
                // as a number, names both the id and the file.
                if (saveImageToHistory.getFirst() != null) {
                    this.resultData.getId().length();
                    ResultData resultData = this.resultData;
                    String id = resultData.getId();
                    // Keep an existing id, otherwise use the number of the saved image
                    resultData.setId(id.length() == 0 ? String.valueOf(((Number) saveImageToHistory.getSecond()).longValue()) : id);
                    // Example: a second value of 42 gives path "42.png". An empty id becomes "42",
                    // and a non-empty id stays as it was.
                    this.resultData.setImagePath(((Number) saveImageToHistory.getSecond()).longValue() + ".png");
                    ProcessViewModel processViewModel2 = this.viewModel;
                    ResultData resultData2 = this.resultData;
                    Context context = this.context;
                    // The save runs asynchronously on the IO dispatcher, so the post below can
                    // reach observers before the record is stored.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(processViewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> SaveToDatabaseKt.saveToDatabase(context, resultData2, continuation));
                    // postValue may be called from any thread. Observers receive the same
                    // ResultData object that was mutated above.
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
