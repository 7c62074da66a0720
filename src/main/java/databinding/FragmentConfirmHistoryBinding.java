/*
 * Binds fragment_confirm_history: three TableRows named cancel, delete and open under a
 * ConstraintLayout root. bind checks four ids in order and builds the binding from three of them.
 * A missing view ends the lookups and throws, naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norridor.aiphotogenerator.R;

/** View binding for R.layout.fragment_confirm_history (hand-written, same shape as a generated ViewBinding). */
public final class FragmentConfirmHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each action is a TableRow, so a listener set on the row receives clicks anywhere in it that
   * its children do not consume.
   */
  @NonNull
  public final TableRow btnCancel;

  @NonNull
  public final TableRow btnDelete;

  @NonNull
  public final TableRow btnOpen;

  public FragmentConfirmHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TableRow btnCancel, @NonNull TableRow btnDelete, @NonNull TableRow btnOpen) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnOpen = btnOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here only provides layout params; the root is added to it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_confirm_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TableRow btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TableRow btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_open;
      TableRow btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      // bind requires tv_title and throws if it is absent, yet no field keeps it, so code using
      // this binding cannot reach the title through it.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentConfirmHistoryBinding((ConstraintLayout) rootView, btnCancel, btnDelete, btnOpen);
    }
    // For example, with btn_delete absent, the lookup stops there and the message names
    // btn_delete, even if btn_open is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
