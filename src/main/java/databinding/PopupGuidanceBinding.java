/*
 * Ties the guidance popup layout to typed fields. inflate builds R.layout.popup_guidance and
 * passes the new root to bind. bind finds the value label, the slider and the done button under
 * that root and keeps them with the root in one immutable holder. If any of the three is absent,
 * bind throws a NullPointerException naming that ID, and a root that is not a LinearLayout fails
 * its cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norridor.aiphotogenerator.R;

/** View binding for R.layout.popup_guidance (hand-written, same shape as a generated ViewBinding). */
public final class PopupGuidanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGuidanceValue;

  @NonNull
  public final SeekBar seekbarGuidance;

  @NonNull
  public final AppCompatButton btnDone;

  public PopupGuidanceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGuidanceValue, @NonNull SeekBar seekbarGuidance, @NonNull AppCompatButton btnDone) {
    this.rootView = rootView;
    this.tvGuidanceValue = tvGuidanceValue;
    this.seekbarGuidance = seekbarGuidance;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, so it returns the inflated root rather than the
    // parent, and bind gets the view it expects; the parent still supplies layout params. The view
    // is then added by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGuidanceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the error path, with id still holding the ID
    // that was not found.
    missingId: {
      id = R.id.tv_guidance_value;
      TextView tvGuidanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidanceValue == null) {
        break missingId;
      }

      id = R.id.seekbar_guidance;
      SeekBar seekbarGuidance = ViewBindings.findChildViewById(rootView, id);
      if (seekbarGuidance == null) {
        break missingId;
      }

      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      return new PopupGuidanceBinding((LinearLayout) rootView, tvGuidanceValue, seekbarGuidance, btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
