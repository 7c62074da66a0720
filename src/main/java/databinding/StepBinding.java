/*
 * Binds the step-count sheet layout. inflate creates R.layout.step, and bind finds the value
 * label, the slider and the done button below the LinearLayout root and returns them together.
 * StepSeekBarListener reaches tvStepValue through this holder on every slider change. A missing
 * view ends bind with a NullPointerException naming it.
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

/** View binding for R.layout.step (hand-written, same shape as a generated ViewBinding). */
public final class StepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStepValue;

  @NonNull
  public final SeekBar seekbarStep;

  @NonNull
  public final AppCompatButton btnDone;

  public StepBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStepValue, @NonNull SeekBar seekbarStep, @NonNull AppCompatButton btnDone) {
    this.rootView = rootView;
    this.tvStepValue = tvStepValue;
    this.seekbarStep = seekbarStep;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below instead of the inflater, so root is the layout's own
    // top view in both cases.
    View root = inflater.inflate(R.layout.step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the constructor; the code after it reports whichever
    // ID was last assigned, which is the one not found.
    missingId: {
      id = R.id.tv_step_value;
      TextView tvStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepValue == null) {
        break missingId;
      }

      id = R.id.seekbar_step;
      SeekBar seekbarStep = ViewBindings.findChildViewById(rootView, id);
      if (seekbarStep == null) {
        break missingId;
      }

      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      return new StepBinding((LinearLayout) rootView, tvStepValue, seekbarStep, btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
