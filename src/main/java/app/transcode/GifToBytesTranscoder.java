/*
 * Returns a gif drawable's underlying encoded data as a new byte-array resource, leaving the
 * source resource unrecycled.
 */
package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resource.ByteArrayResource;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

public final class GifToBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]>
{
    @Nullable
    @Override
    public final Resource<byte[]> transcode(@NonNull Resource<GifDrawable> resource, @NonNull Options options)
    {
    	// A read-only view has its own position, so copying the bytes out does not move the
    	// drawable's own buffer.
    	ByteBuffer byteBuffer = resource.get().getBuffer().asReadOnlyBuffer();
    	byte[] data = ByteBufferUtil.toBytes(byteBuffer);
        return new ByteArrayResource(data);
    }
}
