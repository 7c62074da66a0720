/*
 * Wraps a Glide bitmap resource as a BitmapDrawable resource through LazyBitmapDrawableResource,
 * using the Resources given at construction.
 */
package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

public final class BitmapToDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable>
{
    public final Resources resources;

    public BitmapToDrawableTranscoder(@NonNull Resources resources)
    {
        this.resources = resources;
    }

    @Nullable
    @Override
    public final Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> resource, @NonNull com.bumptech.glide.load.Options options)
    {
        Resources resources = this.resources;
        // A null resource gives null. Otherwise the bitmap is neither copied nor drawn here; the
        // wrapper creates the drawable from it when the returned resource is read.
        return resource == null ? null : LazyBitmapDrawableResource.obtain(resources, resource);
    }
}
