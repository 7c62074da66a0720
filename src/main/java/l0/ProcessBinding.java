/*
 * Binds the processing screen layout R.layout.fragment_process. bind locates the result image, the
 * ads container and the AdView below the ConstraintLayout root and returns one holder with all
 * three. Both inflate overloads end in bind, so the view tree is checked as soon as it is built,
 * and the first missing view stops binding with a NullPointerException that names its resource.
 */
package l0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.AdView;
import com.norridor.aiphotogenerator.R;

/** View binding for R.layout.fragment_process (hand-written, same shape as a generated ViewBinding). */
public final class ProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final AdView adView;

  public ProcessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgResult, @NonNull FrameLayout layoutAds, @NonNull AdView adView) {
    this.rootView = rootView;
    this.imgResult = imgResult;
    this.layoutAds = layoutAds;
    this.adView = adView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root itself, which bind casts to
    // ConstraintLayout. When attachToParent is true, the root is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_result;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      // The AdView is required like the other views: a layout without ad_view cannot be bound at
      // all.
      id = R.id.ad_view;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      return new ProcessBinding((ConstraintLayout) rootView, imgResult, layoutAds, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
