package app.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import j.m_2;

import java.io.ByteArrayOutputStream;

public final class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]>
{
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapToBytesTranscoder()
    {
    	// Always JPEG at quality 100, so any alpha channel in the bitmap is lost.
    	format = Bitmap.CompressFormat.JPEG;
        quality = 100;
    }

    @Nullable
    @Override
    public final m_2<byte[]> transcode(@NonNull m_2<Bitmap> resource, @NonNull h.d_2 options)
    {
    	ByteArrayOutputStream os = new ByteArrayOutputStream();
        resource.get().compress(format, quality, os);
        // The input bitmap is recycled after compressing, so callers must not use the resource
        // once transcode returns.
        resource.recycle();
        return new r.b(os.toByteArray());
    }
}
