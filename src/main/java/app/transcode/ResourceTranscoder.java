/*
 * Contract for converting a Glide resource of type Z into one of type R; implementations may
 * return null when they cannot convert.
 */
package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Z, R>
{
    @Nullable
    Resource<R> transcode(@NonNull Resource<Z> resource, @NonNull com.bumptech.glide.load.Options options);
}
