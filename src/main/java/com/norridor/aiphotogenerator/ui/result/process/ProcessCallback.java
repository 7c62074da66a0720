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
 * Same flow as the image callback: decode, save to history, store in the database, publish;
 * failures publish null.
 */
public final class ProcessCallback implements d_2<d0_2> {
    public final ProcessViewModel viewModel;
    public final Context context;
    public final ResultData resultData;

    public ProcessCallback(ProcessViewModel processViewModel, Context context, ResultData resultData) {
        this.viewModel = processViewModel;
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
        // Null body, undecodable bitmap and a save returning a null first element each fall
        // through to a null result.
        if (apiResponse != null) {
            Bitmap decodeStream = BitmapFactory.decodeStream(apiResponse.f().E());
            if (decodeStream != null) {
                Pair saveImageToHistory = ProcessViewModel.saveImageToHistory(processViewModel, decodeStream, this.context, this.resultData);
                if (saveImageToHistory.getFirst() != null) {
                    ResultData resultData = this.resultData;
                    String id = resultData.getId();
                    // Keep an existing id, otherwise use the number of the saved image
                    resultData.setId(id.length() == 0 ? String.valueOf(((Number) saveImageToHistory.getSecond()).longValue()) : id);
                    // The stored path is the saved number plus ".png", so a number of 7 yields
                    // "7.png".
                    this.resultData.setImagePath(((Number) saveImageToHistory.getSecond()).longValue() + ".png");
                    ProcessViewModel processViewModel2 = this.viewModel;
                    ResultData resultData2 = this.resultData;
                    Context context = this.context;
                    // Runs without waiting, so the published result can be seen before the
                    // database row exists.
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
