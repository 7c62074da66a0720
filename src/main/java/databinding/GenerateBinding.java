/*
 * Binds the generate layout: a ConstraintLayout root with 25 child views. These include a
 * RecyclerView, a CustomEditText, two EditTexts, a SeekBar, a SwitchCompat, an AppCompatButton, a
 * CardView, a FrameLayout, several ImageViews, LinearLayout rows each paired with a TextView
 * label, and one plain View. bind finds each view by id in field order and stops at the first
 * absent one with a NullPointerException naming it. The inflate overloads inflate the layout and
 * then call bind, so the same checks apply on every path. The fields are public and final, so
 * callers read views straight off the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norridor.aiphotogenerator.R;
import com.norridor.aiphotogenerator.ui.custom.CustomEditText;

/** View binding for R.layout.generate (hand-written, same shape as a generated ViewBinding). */
public final class GenerateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView rycStyles;

  /**
   * The field is typed as the app's CustomEditText, so the view with id edt_generate must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CustomEditText edtGenerate;

  @NonNull
  public final TextView tvLengthValue;

  @NonNull
  public final TextView btnRandom;

  /**
   * The field is declared as a plain View, so any view class may carry btn_clear_prompt. In
   * exchange, callers get only View methods unless they cast.
   */
  @NonNull
  public final View btnClearPrompt;

  @NonNull
  public final EditText edtNegativePrompt;

  @NonNull
  public final LinearLayout btnSelectImage;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView imgImageSelected;

  @NonNull
  public final ImageView btnClearImage;

  @NonNull
  public final SeekBar seekbarStrength;

  @NonNull
  public final TextView tvStrengthValue;

  @NonNull
  public final LinearLayout btnStep;

  @NonNull
  public final TextView tvStepValue;

  @NonNull
  public final LinearLayout btnGuidance;

  @NonNull
  public final TextView tvPromptLengthValue;

  @NonNull
  public final LinearLayout btnOutputSize;

  @NonNull
  public final TextView tvOutputSize;

  @NonNull
  public final LinearLayout btnSampler;

  @NonNull
  public final TextView tvSamplerValue;

  @NonNull
  public final EditText edtSeed;

  @NonNull
  public final SwitchCompat switchRandom;

  @NonNull
  public final AppCompatButton btnGenerate;

  /**
   * The arguments follow the same order as the lookups in bind. Many of them share a type, so
   * swapping two TextView or LinearLayout arguments still compiles but wires the wrong views to
   * the fields.
   */
  public GenerateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull RecyclerView rycStyles, @NonNull CustomEditText edtGenerate, @NonNull TextView tvLengthValue, @NonNull TextView btnRandom, @NonNull View btnClearPrompt, @NonNull EditText edtNegativePrompt, @NonNull LinearLayout btnSelectImage, @NonNull CardView cardImage, @NonNull FrameLayout imageContainer, @NonNull ImageView imgImageSelected, @NonNull ImageView btnClearImage, @NonNull SeekBar seekbarStrength, @NonNull TextView tvStrengthValue, @NonNull LinearLayout btnStep, @NonNull TextView tvStepValue, @NonNull LinearLayout btnGuidance, @NonNull TextView tvPromptLengthValue, @NonNull LinearLayout btnOutputSize, @NonNull TextView tvOutputSize, @NonNull LinearLayout btnSampler, @NonNull TextView tvSamplerValue, @NonNull EditText edtSeed, @NonNull SwitchCompat switchRandom, @NonNull AppCompatButton btnGenerate) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rycStyles = rycStyles;
    this.edtGenerate = edtGenerate;
    this.tvLengthValue = tvLengthValue;
    this.btnRandom = btnRandom;
    this.btnClearPrompt = btnClearPrompt;
    this.edtNegativePrompt = edtNegativePrompt;
    this.btnSelectImage = btnSelectImage;
    this.cardImage = cardImage;
    this.imageContainer = imageContainer;
    this.imgImageSelected = imgImageSelected;
    this.btnClearImage = btnClearImage;
    this.seekbarStrength = seekbarStrength;
    this.tvStrengthValue = tvStrengthValue;
    this.btnStep = btnStep;
    this.tvStepValue = tvStepValue;
    this.btnGuidance = btnGuidance;
    this.tvPromptLengthValue = tvPromptLengthValue;
    this.btnOutputSize = btnOutputSize;
    this.tvOutputSize = tvOutputSize;
    this.btnSampler = btnSampler;
    this.tvSamplerValue = tvSamplerValue;
    this.edtSeed = edtSeed;
    this.switchRandom = switchRandom;
    this.btnGenerate = btnGenerate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the tree while still letting it use parent's layout
    // params. When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenerateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out on null, so the error path can name the
    // view that was missing. Order decides which name is reported. For example, if both card_image
    // and edt_seed are absent, the break happens at card_image because it is tried earlier, and
    // edt_seed is never checked.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ryc_styles;
      RecyclerView rycStyles = ViewBindings.findChildViewById(rootView, id);
      if (rycStyles == null) {
        break missingId;
      }

      id = R.id.edt_generate;
      // The generic return type makes the cast implicit. A view with id edt_generate that is not a
      // CustomEditText fails here with ClassCastException rather than reaching the null check.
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
      // The lookup asks only for View, so this step never fails on type; it fails only if no view
      // has the id.
      View btnClearPrompt = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPrompt == null) {
        break missingId;
      }

      id = R.id.edt_negative_prompt;
      EditText edtNegativePrompt = ViewBindings.findChildViewById(rootView, id);
      if (edtNegativePrompt == null) {
        break missingId;
      }

      id = R.id.btn_select_image;
      LinearLayout btnSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectImage == null) {
        break missingId;
      }

      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.img_image_selected;
      ImageView imgImageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgImageSelected == null) {
        break missingId;
      }

      id = R.id.btn_clear_image;
      ImageView btnClearImage = ViewBindings.findChildViewById(rootView, id);
      if (btnClearImage == null) {
        break missingId;
      }

      id = R.id.seekbar_strength;
      // The progress range and initial value are not set here; they come from the layout, and this
      // binding only holds the reference.
      SeekBar seekbarStrength = ViewBindings.findChildViewById(rootView, id);
      if (seekbarStrength == null) {
        break missingId;
      }

      id = R.id.tv_strength_value;
      TextView tvStrengthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStrengthValue == null) {
        break missingId;
      }

      id = R.id.btn_step;
      LinearLayout btnStep = ViewBindings.findChildViewById(rootView, id);
      if (btnStep == null) {
        break missingId;
      }

      id = R.id.tv_step_value;
      TextView tvStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepValue == null) {
        break missingId;
      }

      id = R.id.btn_guidance;
      LinearLayout btnGuidance = ViewBindings.findChildViewById(rootView, id);
      if (btnGuidance == null) {
        break missingId;
      }

      id = R.id.tv_prompt_length_value;
      TextView tvPromptLengthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptLengthValue == null) {
        break missingId;
      }

      id = R.id.btn_output_size;
      LinearLayout btnOutputSize = ViewBindings.findChildViewById(rootView, id);
      if (btnOutputSize == null) {
        break missingId;
      }

      id = R.id.tv_output_size;
      TextView tvOutputSize = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputSize == null) {
        break missingId;
      }

      id = R.id.btn_sampler;
      LinearLayout btnSampler = ViewBindings.findChildViewById(rootView, id);
      if (btnSampler == null) {
        break missingId;
      }

      id = R.id.tv_sampler_value;
      TextView tvSamplerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplerValue == null) {
        break missingId;
      }

      id = R.id.edt_seed;
      EditText edtSeed = ViewBindings.findChildViewById(rootView, id);
      if (edtSeed == null) {
        break missingId;
      }

      id = R.id.switch_random;
      // SwitchCompat comes from AppCompat, so the layout must use that class for switch_random. A
      // platform Switch would fail the implicit cast.
      SwitchCompat switchRandom = ViewBindings.findChildViewById(rootView, id);
      if (switchRandom == null) {
        break missingId;
      }

      id = R.id.btn_generate;
      AppCompatButton btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      // This line is reached only after all 25 lookups return non-null. The root cast requires the
      // layout's top element to be a ConstraintLayout, or it throws ClassCastException.
      return new GenerateBinding((ConstraintLayout) rootView, btnClose, rycStyles, edtGenerate, tvLengthValue, btnRandom, btnClearPrompt, edtNegativePrompt, btnSelectImage, cardImage, imageContainer, imgImageSelected, btnClearImage, seekbarStrength, tvStrengthValue, btnStep, tvStepValue, btnGuidance, tvPromptLengthValue, btnOutputSize, tvOutputSize, btnSampler, tvSamplerValue, edtSeed, switchRandom, btnGenerate);
    }
    // getResourceName converts the failing id into its package:type/name form. This is the only
    // place the id's text is used, and only when binding fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
