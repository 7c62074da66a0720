package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import j.m_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class GifToBytesTranscoder implements ResourceTranscoder<u.c_2, byte[]>
{
    @Nullable
    @Override
    public final m_2<byte[]> transcode(@NonNull m_2<u.c_2> resource, @NonNull h.d_2 options)
    {
    	// A read-only duplicate has its own position, so reading it never moves the source buffer.
    	ByteBuffer byteBuffer = resource.get().d.a.a.e().asReadOnlyBuffer();
    	AtomicReference bufferRef = d0.a_2.a;
    	d0.a_2.b safeArray;
    	if (!byteBuffer.isReadOnly() && byteBuffer.hasArray())
    	{
    	    safeArray = new d0.a_2.b(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
    	}
    	else
    	{
    	    safeArray = null;
    	}
    	byte[] data;
    	// the backing array is only used directly when it covers the whole buffer
    	if (safeArray != null && safeArray.a == 0 && safeArray.b == safeArray.c.length)
    	{
    	    data = byteBuffer.array();
    	}
    	else
    	{
    	    // The copy reads from index 0 up to limit, ignoring the current position: a limit of
    	    // 1024 gives a 1024-byte array.
    	    ByteBuffer copy = byteBuffer.asReadOnlyBuffer();
    	    data = new byte[copy.limit()];
    	    ((Buffer) copy).position(0);
    	    copy.get(data);
    	}
        return new r.b(data);
    }
}
