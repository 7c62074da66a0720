/*
 * Glide decoder that passes an already built Drawable through, wrapping it in a
 * GenericDrawableResource; it accepts every input.
 */
package image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

public final class DrawableDecoder implements ResourceDecoder {

  @Nullable
  @Override
  public Resource decode(@NonNull Object obj, int width, int height, @NonNull Options options) {
    final var drawable = (Drawable) obj;
    // A null input yields null instead of a resource.
    return drawable != null ? new GenericDrawableResource(drawable) : null;
  }

  @Override
  public boolean handles(@NonNull Object obj, @NonNull Options options) {
    final var drawable = (Drawable) obj;
    return true;
  }
}
