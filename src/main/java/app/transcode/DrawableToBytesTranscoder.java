/*
 * Turns a drawable resource into bytes by dispatching on the drawable's runtime type. A
 * BitmapDrawable has its bitmap wrapped in a pool-backed BitmapResource and sent to the bitmap
 * transcoder. A GifDrawable goes to the gif transcoder, and any other type gives null. With the
 * constructor's transcoder types, bitmaps are encoded as JPEG and gifs are copied from their
 * source buffer.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableToBytesTranscoder implements ResourceTranscoder<Drawable, byte[]>
{
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableToBytesTranscoder(@NonNull BitmapPool bitmapPool, @NonNull BitmapToBytesTranscoder bitmapTranscoder, @NonNull GifToBytesTranscoder gifTranscoder)
    {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Nullable
    @Override
    public final Resource<byte[]> transcode(@NonNull Resource<Drawable> resource, @NonNull com.bumptech.glide.load.Options options)
    {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable)
    	{
    	    Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
    	    // The new wrapper is tied to bitmapPool, so when the bitmap transcoder recycles it
    	    // after encoding, the bitmap is handed to the pool.
    	    Resource<Bitmap> bitmapResource = BitmapResource.obtain(bitmap, bitmapPool);
    	    return bitmapTranscoder.transcode(bitmapResource, options);
    	}
        // A GifDrawable goes to gifTranscoder with the original resource recast, not a new
        // wrapper.
        if (drawable instanceof GifDrawable) return gifTranscoder.transcode((Resource<GifDrawable>)(Resource<?>)resource, options);
        // Any other drawable type, for example a ColorDrawable, cannot be turned into bytes here,
        // so the result is null.
        return null;
    }
}
