/*
 * Holds the views of one style row from item_styles: a ConstraintLayout root, a ShapeableImageView
 * and a TextView. Both inflate overloads inflate the layout and hand its root to bind. bind looks
 * up each child by id in a fixed order and returns the binding only once every child is found;
 * otherwise it throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.norridor.aiphotogenerator.R;

/** View binding for R.layout.item_styles (hand-written, same shape as a generated ViewBinding). */
public final class ItemStylesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgStyles;

  @NonNull
  public final TextView tvNameStyles;

  public ItemStylesBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView imgStyles, @NonNull TextView tvNameStyles) {
    this.rootView = rootView;
    this.imgStyles = imgStyles;
    this.tvNameStyles = tvNameStyles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStylesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStylesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind works on this layout's own root; a parent here only
    // supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_styles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStylesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_styles;
      ShapeableImageView imgStyles = ViewBindings.findChildViewById(rootView, id);
      if (imgStyles == null) {
        break missingId;
      }

      id = R.id.tv_name_styles;
      TextView tvNameStyles = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStyles == null) {
        break missingId;
      }

      return new ItemStylesBinding((ConstraintLayout) rootView, imgStyles, tvNameStyles);
    }
    // id still holds the lookup that failed. For example, with img_styles found but tv_name_styles
    // absent, the message ends with the package:id/tv_name_styles resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
