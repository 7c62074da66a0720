/*
 * Binds the subscribe layout under a LinearLayout root: an ImageView, two RadioButtons each paired
 * with a TextView, and an AppCompatButton. Both inflate overloads inflate the layout and hand it
 * to bind. bind looks up the six views in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. All fields are final and set once in the constructor, so each
 * binding refers to exactly one inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norridor.aiphotogenerator.R;

/** View binding for R.layout.fragment_subscribe (hand-written, same shape as a generated ViewBinding). */
public final class FragmentSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RadioButton rbWeekly;

  @NonNull
  public final TextView tvPriceWeekly;

  @NonNull
  public final RadioButton rbLifetime;

  @NonNull
  public final TextView tvPriceLifetime;

  @NonNull
  public final AppCompatButton btnContinue;

  public FragmentSubscribeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull RadioButton rbWeekly, @NonNull TextView tvPriceWeekly, @NonNull RadioButton rbLifetime, @NonNull TextView tvPriceLifetime, @NonNull AppCompatButton btnContinue) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rbWeekly = rbWeekly;
    this.tvPriceWeekly = tvPriceWeekly;
    this.rbLifetime = rbLifetime;
    this.tvPriceLifetime = tvPriceLifetime;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built with parent's layout params but left detached, and is added by hand only
    // if requested. A null parent together with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.fragment_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      // findChildViewById returns whatever type the assignment declares. If the view found has a
      // class that does not match the field type, the assignment throws ClassCastException instead
      // of returning null.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rb_weekly;
      RadioButton rbWeekly = ViewBindings.findChildViewById(rootView, id);
      if (rbWeekly == null) {
        break missingId;
      }

      id = R.id.tv_price_weekly;
      TextView tvPriceWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeekly == null) {
        break missingId;
      }

      id = R.id.rb_lifetime;
      RadioButton rbLifetime = ViewBindings.findChildViewById(rootView, id);
      if (rbLifetime == null) {
        break missingId;
      }

      id = R.id.tv_price_lifetime;
      TextView tvPriceLifetime = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLifetime == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      return new FragmentSubscribeBinding((LinearLayout) rootView, btnClose, rbWeekly, tvPriceWeekly, rbLifetime, tvPriceLifetime, btnContinue);
    }
    // At this point id still holds the lookup that failed. getResourceName turns it into its
    // package:type/name form so the exception message can be read in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
