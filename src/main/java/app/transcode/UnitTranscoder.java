package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import j.m_2;

public final class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z>
{
    public static final UnitTranscoder<?> IDENTITY = new UnitTranscoder<>();

    @Nullable
    @Override
    public final m_2<Z> transcode(@NonNull m_2<Z> resource, @NonNull h.d_2 options)
    {
        // Returns the same resource object; nothing is copied and options are not read.
        return resource;
    }
}
