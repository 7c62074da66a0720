/*
 * Binds one item_sampler view: a LinearLayout root, an inner LinearLayout, a TextView and a
 * RadioButton. The inflate overloads inflate the layout and delegate to bind. bind looks up the
 * three children by id in field order and throws a NullPointerException naming the first missing
 * one. The constructor only stores references, so building a binding directly skips every lookup
 * check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norridor.aiphotogenerator.R;

/** View binding for R.layout.item_sampler (hand-written, same shape as a generated ViewBinding). */
public final class ItemSamplerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSampler;

  @NonNull
  public final TextView tvNameSampler;

  @NonNull
  public final RadioButton radioChecked;

  public ItemSamplerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSampler, @NonNull TextView tvNameSampler, @NonNull RadioButton radioChecked) {
    this.rootView = rootView;
    this.layoutSampler = layoutSampler;
    this.tvNameSampler = tvNameSampler;
    this.radioChecked = radioChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSamplerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSamplerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated tree gets parent's layout params but stays detached unless attachToParent is
    // true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.item_sampler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSamplerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the shared error
    // path. For example, if tv_name_sampler is missing, the break happens with id equal to
    // R.id.tv_name_sampler, radio_checked is never looked up, and the message names
    // tv_name_sampler.
    missingId: {
      id = R.id.layout_sampler;
      LinearLayout layoutSampler = ViewBindings.findChildViewById(rootView, id);
      if (layoutSampler == null) {
        break missingId;
      }

      id = R.id.tv_name_sampler;
      TextView tvNameSampler = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSampler == null) {
        break missingId;
      }

      id = R.id.radio_checked;
      RadioButton radioChecked = ViewBindings.findChildViewById(rootView, id);
      if (radioChecked == null) {
        break missingId;
      }

      // This line is reached only when all three views were found. The cast assumes the root is a
      // LinearLayout.
      return new ItemSamplerBinding((LinearLayout) rootView, layoutSampler, tvNameSampler, radioChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
