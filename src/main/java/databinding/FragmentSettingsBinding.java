/*
 * Binds the settings layout. bind looks up five TextViews under the root by id, in a fixed order,
 * and builds a holder of final references to them and to the LinearLayout root. Both inflate
 * overloads inflate the layout and pass the result to bind, so both paths run the same checks. If
 * any of the five views is missing, binding stops with a NullPointerException that names that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norridor.aiphotogenerator.R;

/** View binding for R.layout.fragment_settings (hand-written, same shape as a generated ViewBinding). */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnMoreApp;

  public FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView btnShare, @NonNull TextView btnRate, @NonNull TextView btnFeedback, @NonNull TextView btnMoreApp) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.btnRate = btnRate;
    this.btnFeedback = btnFeedback;
    this.btnMoreApp = btnMoreApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the inflater still applies parent's layout params without adding the view.
    // The manual addView that follows means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. id always holds the id just
    // tried, so the message names the first missing view in lookup order. For example, if
    // btn_share is absent, the block breaks with id equal to R.id.btn_share, and the message ends
    // with that id's full resource name in package:id/btn_share form.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_more_app;
      TextView btnMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreApp == null) {
        break missingId;
      }

      // This line is reached only when all five lookups have succeeded. The cast assumes the
      // layout's top element is a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, btnClose, btnShare, btnRate, btnFeedback, btnMoreApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
