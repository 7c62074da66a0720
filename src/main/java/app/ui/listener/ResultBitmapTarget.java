/*
 * Glide target that hands the loaded result bitmap to ResultFragment. The fragment stores and
 * displays it, then palette generation runs asynchronously and its callback notifies the
 * fragment's resultListener. Finally a PostLayoutRunnable is posted to size the frame to the
 * bitmap.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.norridor.aiphotogenerator.ui.result.ResultFragment;

public final class ResultBitmapTarget extends CustomTarget<Bitmap>
{
    public final ResultFragment fragment;

    public ResultBitmapTarget(ResultFragment fragment)
    {
	this.fragment = fragment;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
    {
        Bitmap bitmap = resource;

        ResultFragment owner = ResultBitmapTarget.this.fragment;
        owner.bitmap = bitmap;
        owner.getBinding().imgResult.setImageBitmap(bitmap);

    	ResultFragment owner1 = ResultBitmapTarget.this.fragment;
        Palette.from(bitmap).generate(palette -> {
            // The notification carries the fragment's position and the result's current image
            // path, and is skipped when the listener or the result data is null.
            if (owner1.resultListener != null && owner1.getResultData() != null)
                owner1.resultListener.onImagePathChanged(owner1.getPosition(), owner1.getResultData().getImagePath());
        });

        ResultFragment owner2 = ResultBitmapTarget.this.fragment;
    	int width = bitmap.getWidth();
    	int height = bitmap.getHeight();
    	owner2.getBinding().frameImage.post(new PostLayoutRunnable(owner2, width, height));
    }

    /**
     * Clearing the load releases nothing here; the fragment still holds its bitmap field.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {}
}
