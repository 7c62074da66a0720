package app.resource;

import androidx.annotation.NonNull;

import d0.l_2;

import j.m_2;

/**
 * Holds a byte array. get returns that same array, and recycle does nothing.
 */
public final class ByteArrayResource implements m_2<byte[] > {

    public final byte[] bytes;

    public ByteArrayResource(byte[] data) {
        l_2.b(data);
        this.bytes = data;
    }

    @Override
    @NonNull
    public byte[] get() {
        return this.bytes;
    }

    @Override
    public int a() {
        // Size reported as the array length in bytes.
        return this.bytes.length;
    }

    @Override
    public void recycle() {
    }

    @Override
    @NonNull
    public Class<byte[]> c() {
        return byte[].class;
    }
}
