package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

import binding.ResultBinding;

import com.norridor.aiphotogenerator.ui.result.ResultFragment;

public final class ResultBitmapTarget extends a0.c_2<Bitmap>
{
    public final ResultFragment fragment;

    public ResultBitmapTarget(ResultFragment fragment)
    {
	this.fragment = fragment;
    }

    @Override
    public final void c(Object resource)
    {
        Bitmap bitmap = (Bitmap)resource;

        ResultFragment owner = ResultBitmapTarget.this.fragment;
        // The bitmap is stored on the fragment before it is shown, so later steps use the same
        // instance.
        owner.bitmap = bitmap;
        ((ResultBinding)owner.getBinding()).imageView.setImageBitmap(bitmap);

    	ResultFragment owner1 = ResultBitmapTarget.this.fragment;
        Palette.from(bitmap).generate(new androidx.activity.result.a_2(owner1));

        ResultFragment owner2 = ResultBitmapTarget.this.fragment;
    	// The frame is resized later, after layout, from the bitmap's own dimensions.
    	int width = bitmap.getWidth();
    	int height = bitmap.getHeight();
    	((ResultBinding)owner2.getBinding()).imageFrame.post(new PostLayoutRunnable(owner2, width, height));
    }

    /**
     * Intentionally empty; the image view keeps whatever it currently shows.
     */
    @Override
    public final void h(Drawable placeholder) {}
}
