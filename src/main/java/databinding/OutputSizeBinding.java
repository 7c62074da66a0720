/*
 * Binds the output_size layout under a LinearLayout root. It holds nine TextViews whose ids start
 * with btn_ratio_ and one AppCompatButton with id btn_done. The inflate overloads inflate the
 * layout and call bind, which looks up all ten views in field order. A missing view ends binding
 * with a NullPointerException naming the first one not found. The fields are public and final, so
 * callers read the views directly from the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norridor.aiphotogenerator.R;

/** View binding for R.layout.output_size (hand-written, same shape as a generated ViewBinding). */
public final class OutputSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All nine ratio fields share the TextView type. Each corresponds to the btn_ratio_ id with the
   * same digits, for example btnRatio916 to btn_ratio_916.
   */
  @NonNull
  public final TextView btnRatio11;

  @NonNull
  public final TextView btnRatio12;

  @NonNull
  public final TextView btnRatio21;

  @NonNull
  public final TextView btnRatio23;

  @NonNull
  public final TextView btnRatio32;

  @NonNull
  public final TextView btnRatio34;

  @NonNull
  public final TextView btnRatio43;

  @NonNull
  public final TextView btnRatio916;

  @NonNull
  public final TextView btnRatio169;

  /**
   * Typed as AppCompatButton, so the view with id btn_done must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnDone;

  /**
   * The parameters follow the lookup order in bind. Because nine of them are TextViews, passing
   * two ratio views in swapped positions compiles without error but binds each field to the other
   * view.
   */
  public OutputSizeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRatio11, @NonNull TextView btnRatio12, @NonNull TextView btnRatio21, @NonNull TextView btnRatio23, @NonNull TextView btnRatio32, @NonNull TextView btnRatio34, @NonNull TextView btnRatio43, @NonNull TextView btnRatio916, @NonNull TextView btnRatio169, @NonNull AppCompatButton btnDone) {
    this.rootView = rootView;
    this.btnRatio11 = btnRatio11;
    this.btnRatio12 = btnRatio12;
    this.btnRatio21 = btnRatio21;
    this.btnRatio23 = btnRatio23;
    this.btnRatio32 = btnRatio32;
    this.btnRatio34 = btnRatio34;
    this.btnRatio43 = btnRatio43;
    this.btnRatio916 = btnRatio916;
    this.btnRatio169 = btnRatio169;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutputSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutputSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. The view is attached manually below, so a null
    // parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.output_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutputSizeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id pointing at the missing
    // view. For example, if btn_ratio_916 is absent, seven ratio lookups succeed first. The eighth
    // breaks with id equal to R.id.btn_ratio_916, so btn_ratio_169 and btn_done are never checked,
    // and the message names btn_ratio_916.
    missingId: {
      id = R.id.btn_ratio_11;
      TextView btnRatio11 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio11 == null) {
        break missingId;
      }

      id = R.id.btn_ratio_12;
      TextView btnRatio12 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio12 == null) {
        break missingId;
      }

      id = R.id.btn_ratio_21;
      TextView btnRatio21 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio21 == null) {
        break missingId;
      }

      id = R.id.btn_ratio_23;
      TextView btnRatio23 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio23 == null) {
        break missingId;
      }

      id = R.id.btn_ratio_32;
      TextView btnRatio32 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio32 == null) {
        break missingId;
      }

      id = R.id.btn_ratio_34;
      TextView btnRatio34 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio34 == null) {
        break missingId;
      }

      id = R.id.btn_ratio_43;
      TextView btnRatio43 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio43 == null) {
        break missingId;
      }

      id = R.id.btn_ratio_916;
      TextView btnRatio916 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio916 == null) {
        break missingId;
      }

      id = R.id.btn_ratio_169;
      TextView btnRatio169 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio169 == null) {
        break missingId;
      }

      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups returned non-null. The root cast assumes
      // the layout's top element is a LinearLayout.
      return new OutputSizeBinding((LinearLayout) rootView, btnRatio11, btnRatio12, btnRatio21, btnRatio23, btnRatio32, btnRatio34, btnRatio43, btnRatio916, btnRatio169, btnDone);
    }
    // getResourceName converts the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
