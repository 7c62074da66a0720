package com.norridor.aiphotogenerator.ui.result.process;

import a2.d0_2;
import a2.n_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import com.norridor.aiphotogenerator.model.ResultData;

import kotlin.Pair;

import o2.b;
import o2.d_2;
import o2.w_2;

import s1.c0_2;

/**
 * Turns the response body into an image, saves it to history and publishes the result; every
 * failure path publishes null instead.
 */
public final class ImageCallback implements d_2<d0_2> {
    public final ProcessViewModel viewModel;
    public final Context context;
    public final ResultData resultData;

    public ImageCallback(ProcessViewModel viewModel, Context context, ResultData resultData) {
        this.viewModel = viewModel;
        this.context = context;
        this.resultData = resultData;
    }

    @Override
    public final void a(b<d0_2> call, Throwable th) {
        Log.d("TAG", "onFailure: " + th);
        this.viewModel.getImageResult().setValue(null);
    }

    @Override
    public final void b(b<d0_2> call, w_2<d0_2> response) {
        ProcessViewModel processViewModel = this.viewModel;
        d0_2 apiResponse = (d0_2) response.b;
        // A missing body, an undecodable stream or a failed save all end with a null image result,
        // so observers must handle null.
        if (apiResponse != null) {
            Bitmap decodeStream = BitmapFactory.decodeStream(apiResponse.f().E());
            if (decodeStream != null) {
                Pair saveImageToHistory = ProcessViewModel.saveImageToHistory(processViewModel, decodeStream, this.context, this.resultData);
                // A null first element of the pair means the save failed; the second is the number
                // used for id and file name.
                if (saveImageToHistory.getFirst() != null) {
                    this.resultData.getId().length();
                    ResultData resultData = this.resultData;
                    String id = resultData.getId();
                    // Keep an existing id, otherwise use the number of the saved image
                    resultData.setId(id.length() == 0 ? String.valueOf(((Number) saveImageToHistory.getSecond()).longValue()) : id);
                    // The path is that number plus ".png", e.g. 42 gives "42.png".
                    this.resultData.setImagePath(((Number) saveImageToHistory.getSecond()).longValue() + ".png");
                    ProcessViewModel processViewModel2 = this.viewModel;
                    ResultData resultData2 = this.resultData;
                    Context context = this.context;
                    // The database write is launched in the view model scope and not awaited, so
                    // the result below is published before it finishes.
                    n_2.f(ViewModelKt.getViewModelScope(processViewModel2), c0_2.b_3, new ProcessViewModel$saveToDatabase$1(context, resultData2, null), 2);
                    this.viewModel.getImageResult().setValue(this.resultData);
                    return;
                }
            }
            this.viewModel.getImageResult().setValue(null);
            return;
        }
        this.viewModel.getImageResult().setValue(null);
    }
}
