/*
 * Binds activity_main: a FrameLayout root holding root_layout, layout_loading and
 * loading_progress. root_layout carries the id that BaseFragment's add transactions target, so
 * each screen pushed from there is placed inside this container. inflate defers to bind, which
 * requires all three views and throws, naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norridor.aiphotogenerator.R;
import com.norridor.aiphotogenerator.ui.custom.DoubleArcProgress;

/** View binding for R.layout.activity_main (hand-written, same shape as a generated ViewBinding). */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Distinct from rootView: rootView is the layout's own root, returned by getRoot, while
   * rootLayout is a child found by id.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final DoubleArcProgress loadingProgress;

  public ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout, @NonNull FrameLayout layoutLoading, @NonNull DoubleArcProgress loadingProgress) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.layoutLoading = layoutLoading;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind sees this layout's root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.root_layout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      // Must resolve to DoubleArcProgress; any other view class under this id fails with
      // ClassCastException at this assignment.
      DoubleArcProgress loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, rootLayout, layoutLoading, loadingProgress);
    }
    // For example, if layout_loading is absent, the lookup stops there and the message names
    // layout_loading, even when loading_progress is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
