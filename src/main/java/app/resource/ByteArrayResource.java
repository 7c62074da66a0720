/*
 * Wraps a byte array as a Glide resource. The constructor rejects a null array, get hands back
 * that same array rather than a copy, and the reported size is its length in bytes.
 */
package app.resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class ByteArrayResource implements Resource<byte[] > {

    public final byte[] bytes;

    public ByteArrayResource(byte[] data) {
        Preconditions.checkNotNull(data);
        this.bytes = data;
    }

    @Override
    @NonNull
    public byte[] get() {
        return this.bytes;
    }

    @Override
    public int getSize() {
        return this.bytes.length;
    }

    /**
     * Left empty because there is no pooled memory to give back; the array stays referenced by
     * this object.
     */
    @Override
    public void recycle() {
    }

    @Override
    @NonNull
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }
}
