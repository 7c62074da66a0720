/*
 * Encodes a Glide bitmap resource into a byte-array resource, using the format and quality fixed
 * in the constructor (JPEG at 100).
 */
package app.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import app.resource.ByteArrayResource;

import java.io.ByteArrayOutputStream;

public final class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]>
{
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapToBytesTranscoder()
    {
    	format = Bitmap.CompressFormat.JPEG;
        quality = 100;
    }

    @Nullable
    @Override
    public final Resource<byte[]> transcode(@NonNull Resource<Bitmap> resource, @NonNull com.bumptech.glide.load.Options options)
    {
    	ByteArrayOutputStream os = new ByteArrayOutputStream();
        resource.get().compress(format, quality, os);
        // The source resource is recycled as soon as its bitmap is compressed, so the caller must
        // not use it after transcode returns; only the copied bytes survive.
        resource.recycle();
        return new ByteArrayResource(os.toByteArray());
    }
}
