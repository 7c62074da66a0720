/*
 * Binds the fragment_my_arts layout, exposing its LinearLayout root and a RecyclerView found by
 * ryc_my_art. Each inflate overload inflates the layout and passes it to bind. bind checks two ids
 * in order, layout_toolbar and then ryc_my_art, and throws a NullPointerException naming the first
 * one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norridor.aiphotogenerator.R;

/** View binding for R.layout.fragment_my_arts (hand-written, same shape as a generated ViewBinding). */
public final class MyArtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rycMyArt;

  public MyArtsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rycMyArt) {
    this.rootView = rootView;
    this.rycMyArt = rycMyArt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyArtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyArtsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the tree detached while still using parent's layout params. The addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_arts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyArtsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_toolbar;
      // bind throws when layout_toolbar is absent. The view under that id must also be a TableRow,
      // or the implicit cast throws ClassCastException here.
      TableRow layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.ryc_my_art;
      RecyclerView rycMyArt = ViewBindings.findChildViewById(rootView, id);
      if (rycMyArt == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeeded. The root cast requires a
      // LinearLayout.
      return new MyArtsBinding((LinearLayout) rootView, rycMyArt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
