/*
 * Retrofit callback that decodes a downloaded image, saves it as a PNG in the app's private
 * history directory and records the new file name for the result in the database. It reports
 * through the view model's imageResult. A pair of bitmap and file name means a decoded image; an
 * empty name in that pair means the save failed or was skipped. Null means there was no body or
 * the request failed.
 */
package app.ui.listener;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.norridor.aiphotogenerator.model.ResultData;
import com.norridor.aiphotogenerator.room.AlleDorDatabase;
import com.norridor.aiphotogenerator.ui.result.ResultViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ImageSaveCallback implements Callback<ResponseBody>
{
    public final ResultViewModel viewModel;
    public final ResultData data;
    public final Context context;

    public ImageSaveCallback(ResultViewModel viewModel, ResultData data,
                      Context context)
    {
        this.viewModel = viewModel;
        this.data = data;
        this.context = context;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
    {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
    	ResponseBody body = response.body();
        if (body != null)
        {
            Bitmap bmp = BitmapFactory.decodeStream(body.byteStream());
            ResultViewModel viewModel = this.viewModel;
            Intrinsics.checkNotNullExpressionValue(bmp, "bmp");
            ResultData data = this.data;
            Context context = this.context;
            ContextWrapper cw = new ContextWrapper(context.getApplicationContext());
            // getDir with MODE_PRIVATE returns the app-private history directory, creating it if
            // needed.
            File dir = cw.getDir("history", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(dir, "cw.getDir(\"history\", Context.MODE_PRIVATE)");
            // The name is the current time in milliseconds, so a clock reading of 12345 gives
            // 12345.png. Only this bare name is stored, so readers must resolve it against the
            // same directory.
            String fileName = Calendar.getInstance().getTimeInMillis() + ".png";
            File file = new File(dir, fileName);
            // If a file with that name already exists, for example from two saves in the same
            // millisecond, nothing is written and an empty name is posted.
            if (!file.exists())
            {
                try
                {
                    FileOutputStream stream = new FileOutputStream(file);
                    // PNG is lossless, so the quality value 100 has no effect. The stream is
                    // closed even when writing fails.
                    try {
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        stream.flush();
                    } finally {
                        stream.close();
                    }
                    // the previously saved image of this result is replaced
                    if (data.getImagePath().length() > 0)
                    {
                        // The stored path is a bare file name, so it is resolved against the
                        // history directory before deleting.
                        new File(dir, data.getImagePath()).delete();
                    }
                    String id = data.getId();
                    AlleDorDatabase database = AlleDorDatabase.provider.getDatabase(context);
                    // Obtaining the writable database first opens or creates it before the DAO
                    // update runs.
                    database.getOpenHelper().getWritableDatabase();
                    // Points the result's record, by id, at the newly written file.
                    database.alleDorDao().updateImagePath(fileName, id);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    // A write failure skips the delete and the database update, because both
                    // follow the write in the same try block. The bitmap is still posted, with an
                    // empty name.
                    fileName = "";
                }
            }
            else
            {
                fileName = "";
            }
            // postValue may be called from any thread, and observers receive the value on the main
            // thread.
            viewModel.getImageResult().postValue(new Pair<>(bmp, fileName));
        } else viewModel.getImageResult().postValue(null);
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t)
    {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        StringBuilder sb = new StringBuilder();
        sb.append("onFailure: ");
        sb.append(t);
        // A failed request is only logged, and null is posted so observers can end their waiting
        // state.
        Log.d("TAG", sb.toString());
    	viewModel.getImageResult().postValue(null);
    }
}
