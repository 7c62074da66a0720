/*
 * Base Glide resource for a drawable. get hands out a new copy from the drawable's constant state
 * when there is one, else the stored drawable. initialize readies the bitmap behind bitmap and GIF
 * drawables before display.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource,
    Initializable {
  public final T drawable;

  /**
   * Constructor for DrawableResource.
   *
   * @param drawable A non-null {@link Drawable} subclass.
   */
  public DrawableResource(T drawable) {
    Preconditions.checkNotNull(drawable);
    this.drawable = drawable;
  }

  @NonNull
  @Override
  public final Object get() {
    final Drawable.ConstantState constantState = drawable.getConstantState();
    // A copy from the constant state has its own bounds and state, so separate targets don't
    // disturb each other; without a constant state one instance is shared.
    return constantState == null ? drawable : constantState.newDrawable();
  }

  @Override
  public void initialize() {
    final Drawable drawable = this.drawable;
    final Bitmap bitmap;
    if (drawable instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable) drawable).getBitmap();
    } else if (drawable instanceof GifDrawable) {
      bitmap = ((GifDrawable) drawable).getFirstFrame();
    } else {
      return;
    }

    // prepareToDraw lets the platform ready the bitmap for drawing ahead of the first frame; other
    // drawable types return early and skip it.
    bitmap.prepareToDraw();
  }
}
