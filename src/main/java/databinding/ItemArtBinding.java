/*
 * Binds one item_art view: a CardView root holding a single ImageView found by the id img_art.
 * inflate builds the view tree and passes it to bind, which throws a NullPointerException naming
 * img_art if that view is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norridor.aiphotogenerator.R;

/** View binding for R.layout.item_art (hand-written, same shape as a generated ViewBinding). */
public final class ItemArtBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgArt;

  public ItemArtBinding(@NonNull CardView rootView, @NonNull ImageView imgArt) {
    this.rootView = rootView;
    this.imgArt = imgArt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. The view is attached separately below, so
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_art, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block has a single break. Reaching the error path always
    // means img_art was missing.
    missingId: {
      id = R.id.img_art;
      ImageView imgArt = ViewBindings.findChildViewById(rootView, id);
      if (imgArt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; otherwise it throws
      // ClassCastException.
      return new ItemArtBinding((CardView) rootView, imgArt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
