/*
 * Identity transcoder: transcode hands back the very same resource object. IDENTITY can serve any
 * type because the class keeps no state.
 */
package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

public final class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z>
{
    public static final UnitTranscoder<?> IDENTITY = new UnitTranscoder<>();

    @Nullable
    @Override
    public final Resource<Z> transcode(@NonNull Resource<Z> resource, @NonNull com.bumptech.glide.load.Options options)
    {
        return resource;
    }
}
