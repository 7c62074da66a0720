/*
 * Binds the premium popup layout. inflate creates R.layout.popup_premium, and bind pulls the
 * upgrade button and the watch-ad button out of it, returning a holder that keeps both with the
 * LinearLayout root. The two lookups run in order, and the first one to come back empty ends
 * binding with a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norridor.aiphotogenerator.R;

/** View binding for R.layout.popup_premium (hand-written, same shape as a generated ViewBinding). */
public final class PopupPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnUpgrade;

  @NonNull
  public final AppCompatButton btnWatchAd;

  public PopupPremiumBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnUpgrade, @NonNull AppCompatButton btnWatchAd) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.btnWatchAd = btnWatchAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the returned root equal to
    // the layout's own top view; with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.popup_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPremiumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_upgrade;
      AppCompatButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.btn_watch_ad;
      AppCompatButton btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      return new PopupPremiumBinding((LinearLayout) rootView, btnUpgrade, btnWatchAd);
    }
    // getResourceName turns the int ID into text of the form package:id/btn_watch_ad for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
