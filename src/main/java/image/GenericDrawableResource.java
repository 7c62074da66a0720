/*
 * Resource for any Drawable, sized at 4 bytes per intrinsic pixel, with nothing to release on
 * recycle.
 */
package image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class GenericDrawableResource extends DrawableResource<Drawable> {

  public GenericDrawableResource(Drawable drawable) {
    super(drawable);
  }

  @Override
  public int getSize() {
    final int intrinsicWidth = drawable.getIntrinsicWidth();
    final int intrinsicHeight = drawable.getIntrinsicHeight();
    // Sizes never go below 1: 10×20 gives 800, while -1 by 20 gives -80 and is raised to 1; -1 by
    // -1 gives 4.
    return Math.max(1, intrinsicWidth * intrinsicHeight * 4);
  }

  @NonNull
  @Override
  public Class<Drawable> getResourceClass() {
    // Reports the drawable's runtime class rather than plain Drawable.
    return (Class<Drawable>) drawable.getClass();
  }

  @Override
  public void recycle() {
    // no-op
  }
}
