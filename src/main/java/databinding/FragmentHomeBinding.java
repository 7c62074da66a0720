/*
 * Binds fragment_home: under a ConstraintLayout root it finds nine views, among them a
 * FrameLayout, two image views named settings and clear-prompt, three text views, a ViewPager2, a
 * CustomEditText and an AppCompatButton. inflate inflates the layout and passes its root to bind.
 * bind fills all nine fields or throws with the first missing id. No listener, adapter or text is
 * set on any view here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.norridor.aiphotogenerator.R;
import com.norridor.aiphotogenerator.ui.custom.CustomEditText;

/** View binding for R.layout.fragment_home (hand-written, same shape as a generated ViewBinding). */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutHome;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final TextView btnPro;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed as CustomEditText, so the layout must declare that class for edt_generate, or bind
   * throws ClassCastException at the assignment.
   */
  @NonNull
  public final CustomEditText edtGenerate;

  @NonNull
  public final TextView tvLengthValue;

  @NonNull
  public final TextView btnRandom;

  @NonNull
  public final ImageView btnClearPrompt;

  @NonNull
  public final AppCompatButton btnGenerate;

  /**
   * Only stores references and does not check that the views belong to rootView; bind is the path
   * that guarantees they all come from one tree.
   */
  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layoutHome, @NonNull ImageView btnSettings, @NonNull TextView btnPro, @NonNull ViewPager2 viewPager, @NonNull CustomEditText edtGenerate, @NonNull TextView tvLengthValue, @NonNull TextView btnRandom, @NonNull ImageView btnClearPrompt, @NonNull AppCompatButton btnGenerate) {
    this.rootView = rootView;
    this.layoutHome = layoutHome;
    this.btnSettings = btnSettings;
    this.btnPro = btnPro;
    this.viewPager = viewPager;
    this.edtGenerate = edtGenerate;
    this.tvLengthValue = tvLengthValue;
    this.btnRandom = btnRandom;
    this.btnClearPrompt = btnClearPrompt;
    this.btnGenerate = btnGenerate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent here only sizes the root through its layout params; addView runs after inflation
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labels a block. Each failed lookup breaks out with id still set and skips the return;
    // success returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.layout_home;
      FrameLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_pro;
      TextView btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.edt_generate;
      CustomEditText edtGenerate = ViewBindings.findChildViewById(rootView, id);
      if (edtGenerate == null) {
        break missingId;
      }

      id = R.id.tv_length_value;
      TextView tvLengthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthValue == null) {
        break missingId;
      }

      id = R.id.btn_random;
      TextView btnRandom = ViewBindings.findChildViewById(rootView, id);
      if (btnRandom == null) {
        break missingId;
      }

      id = R.id.btn_clear_prompt;
      ImageView btnClearPrompt = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPrompt == null) {
        break missingId;
      }

      id = R.id.btn_generate;
      AppCompatButton btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      // The argument order must match the constructor. Several neighbours share a type (btnPro,
      // tvLengthValue and btnRandom are all TextViews), so swapping two of them still compiles but
      // binds the wrong views.
      return new FragmentHomeBinding((ConstraintLayout) rootView, layoutHome, btnSettings, btnPro, viewPager, edtGenerate, tvLengthValue, btnRandom, btnClearPrompt, btnGenerate);
    }
    // For example, if edt_generate is absent, the first four lookups succeed and the message names
    // edt_generate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
