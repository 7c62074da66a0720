/*
 * Binds the item_view_pager layout: a CardView root with an ImageView and a TextView. Each inflate
 * overload inflates the layout and passes it to bind. bind finds the two children by id in order
 * and throws a NullPointerException naming the first missing one. The fields are final, so a
 * binding stays tied to the tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norridor.aiphotogenerator.R;

/** View binding for R.layout.item_view_pager (hand-written, same shape as a generated ViewBinding). */
public final class ItemViewPagerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgDiscover;

  @NonNull
  public final TextView tvDiscover;

  public ItemViewPagerBinding(@NonNull CardView rootView, @NonNull ImageView imgDiscover, @NonNull TextView tvDiscover) {
    this.rootView = rootView;
    this.imgDiscover = imgDiscover;
    this.tvDiscover = tvDiscover;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view detached while still applying parent's layout params. It is
    // attached by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_discover;
      ImageView imgDiscover = ViewBindings.findChildViewById(rootView, id);
      if (imgDiscover == null) {
        break missingId;
      }

      // This lookup runs only after img_discover was found. If both views are missing, the message
      // names img_discover, not tv_discover.
      id = R.id.tv_discover;
      TextView tvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscover == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CardView.
      return new ItemViewPagerBinding((CardView) rootView, imgDiscover, tvDiscover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
