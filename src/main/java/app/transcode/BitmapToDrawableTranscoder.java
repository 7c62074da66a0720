package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import j.m_2;

import q.p_2;

public final class BitmapToDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable>
{
    public final Resources resources;

    public BitmapToDrawableTranscoder(@NonNull Resources resources)
    {
        this.resources = resources;
    }

    @Nullable
    @Override
    public final m_2<BitmapDrawable> transcode(@NonNull m_2<Bitmap> resource, @NonNull h.d_2 options)
    {
        Resources resources = this.resources;
        // A null resource yields null rather than a wrapper; the Resources captured at
        // construction are shared by every result.
        return resource == null ? null : new p_2(resources, resource);
    }
}
