package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import j.m_2;

public interface ResourceTranscoder<Z, R>
{
    /**
     * May return null when the input cannot be converted, as DrawableToBytesTranscoder does.
     */
    @Nullable
    m_2<R> transcode(@NonNull m_2<Z> resource, @NonNull h.d_2 options);
}
