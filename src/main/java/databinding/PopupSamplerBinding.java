/*
 * Binds the sampler popup layout. inflate creates R.layout.popup_sampler, and bind checks four
 * child views under the ConstraintLayout root before building the holder. Only the done button and
 * the RecyclerView are kept as fields; the title and content labels must be present but are not
 * stored.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norridor.aiphotogenerator.R;

/** View binding for R.layout.popup_sampler (hand-written, same shape as a generated ViewBinding). */
public final class PopupSamplerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final RecyclerView rycSampler;

  public PopupSamplerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnDone, @NonNull RecyclerView rycSampler) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rycSampler = rycSampler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSamplerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSamplerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params here; attaching is done separately so that
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.popup_sampler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSamplerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, list, content, title, and id is updated before each one, so
    // the message after the block names the first view that was missing.
    missingId: {
      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ryc_sampler;
      RecyclerView rycSampler = ViewBindings.findChildViewById(rootView, id);
      if (rycSampler == null) {
        break missingId;
      }

      // A layout missing tv_content or tv_title still fails to bind even though the holder never
      // exposes them; callers that want these labels reach them through getRoot.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupSamplerBinding((ConstraintLayout) rootView, btnDone, rycSampler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
