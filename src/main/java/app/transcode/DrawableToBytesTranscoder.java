package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import j.m_2;

public final class DrawableToBytesTranscoder implements ResourceTranscoder<Drawable, byte[]>
{
    public final k.d_2 bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<u.c_2, byte[]> gifTranscoder;

    public DrawableToBytesTranscoder(@NonNull k.d_2 bitmapPool, @NonNull BitmapToBytesTranscoder bitmapTranscoder, @NonNull GifToBytesTranscoder gifTranscoder)
    {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Nullable
    @Override
    public final m_2<byte[]> transcode(@NonNull m_2<Drawable> resource, @NonNull h.d_2 options)
    {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable)
    	{
    	    Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
    	    // The bitmap is wrapped with the pool first, because the bitmap transcoder given to
    	    // the constructor recycles whatever resource it receives.
    	    m_2<Bitmap> bitmapResource = q.e_2.b(bitmap, bitmapPool);
    	    return bitmapTranscoder.transcode(bitmapResource, options);
    	}
        // A u.c_2 drawable goes to gifTranscoder with the original resource recast, not a new
        // wrapper.
        if (drawable instanceof u.c_2) return gifTranscoder.transcode((m_2<u.c_2>)(m_2<?>)resource, options);
        // Any other drawable type yields null, so callers must handle a missing result.
        return null;
    }
}
