/*
 * Loads a drawable resource, preferring AppCompatResources and falling back to ResourcesCompat.
 * The flag is static and volatile, so once AppCompat classes are found missing, that path is
 * switched off for every later call in the process.
 */
package image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {
  public static volatile boolean useAppCompatResources;

  static {
    useAppCompatResources = true;
  }

  public static Drawable loadDrawable(Context context, Context resourceContext, @DrawableRes int len,
      @Nullable Resources.Theme theme) {
    try {
      if (useAppCompatResources) {
        // A non-null theme is applied by wrapping resourceContext, so theme attributes in the
        // drawable resolve against it.
        return AppCompatResources.getDrawable(
            theme != null ? new ContextThemeWrapper(resourceContext, theme) : resourceContext, len);
      }
    } catch (NoClassDefFoundError e) {
      // Missing AppCompat classes disable that path for good, and this call continues to
      // ResourcesCompat below.
      useAppCompatResources = false;
    } catch (IllegalStateException e) {
      // The exception is rethrown when both contexts share a package name; for a different package
      // the drawable comes from ContextCompat, without the theme.
      if (context.getPackageName().equals(resourceContext.getPackageName())) {
        throw e;
      }
      return ContextCompat.getDrawable(resourceContext, len);
    } catch (Resources.NotFoundException e) {
      // Fall through.
    }
    // On the fallback path, a null theme is replaced by resourceContext's own theme.
    if (theme == null) {
      theme = resourceContext.getTheme();
    }
    return ResourcesCompat.getDrawable(resourceContext.getResources(), len, theme);
  }

}
