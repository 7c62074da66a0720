/*
 * Binds fragment_result: a ConstraintLayout root plus thirteen views, made up of image views, text
 * views, two LinearLayouts and a FrameLayout, named for close, copy, share, save, upscale,
 * copy-and-edit, inpainting and generate-again. inflate builds the view tree and defers to bind,
 * which fills every field or throws. Every field is final, so a binding always refers to the
 * single tree it was built from.
 */
package com.norridor.aiphotogenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norridor.aiphotogenerator.R;

/** View binding for R.layout.fragment_result (hand-written, same shape as a generated ViewBinding). */
public final class FragmentResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as ViewBinding requires; it is the same view
   * that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout frameImage;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnUpscale;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final TextView btnCopyAndEdit;

  @NonNull
  public final TextView btnInpainting;

  /**
   * Although named as a button, this is a LinearLayout. findChildViewById is generic, so the type
   * is checked only by the cast at its assignment in bind, and a layout that declares another view
   * class for this id fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnGenerateAgain;

  @NonNull
  public final TextView tvGenerateAgain;

  public FragmentResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull FrameLayout frameImage, @NonNull ImageView imgResult, @NonNull TextView tvPrompt, @NonNull ImageView btnCopy, @NonNull TextView btnShare, @NonNull TextView btnSave, @NonNull TextView btnUpscale, @NonNull LinearLayout layoutEdit, @NonNull TextView btnCopyAndEdit, @NonNull TextView btnInpainting, @NonNull LinearLayout btnGenerateAgain, @NonNull TextView tvGenerateAgain) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.frameImage = frameImage;
    this.imgResult = imgResult;
    this.tvPrompt = tvPrompt;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.btnSave = btnSave;
    this.btnUpscale = btnUpscale;
    this.layoutEdit = layoutEdit;
    this.btnCopyAndEdit = btnCopyAndEdit;
    this.btnInpainting = btnInpainting;
    this.btnGenerateAgain = btnGenerateAgain;
    this.tvGenerateAgain = tvGenerateAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and then calls addView only when attachToParent is true, so bind
   * always receives the layout's root rather than parent; a true flag with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the throw after the block can read the id of
    // whichever lookup broke out.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if btn_share and
      // btn_save were both absent, only btn_share would be reported.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.frame_image;
      FrameLayout frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.img_result;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_upscale;
      TextView btnUpscale = ViewBindings.findChildViewById(rootView, id);
      if (btnUpscale == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.btn_copy_and_edit;
      TextView btnCopyAndEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAndEdit == null) {
        break missingId;
      }

      id = R.id.btn_inpainting;
      TextView btnInpainting = ViewBindings.findChildViewById(rootView, id);
      if (btnInpainting == null) {
        break missingId;
      }

      id = R.id.btn_generate_again;
      LinearLayout btnGenerateAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateAgain == null) {
        break missingId;
      }

      id = R.id.tv_generate_again;
      TextView tvGenerateAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateAgain == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentResultBinding((ConstraintLayout) rootView, btnClose, frameImage, imgResult, tvPrompt, btnCopy, btnShare, btnSave, btnUpscale, layoutEdit, btnCopyAndEdit, btnInpainting, btnGenerateAgain, tvGenerateAgain);
    }
    // getResourceName gives the package:id/name form, for example ending in id/tv_prompt when that
    // view is absent. It throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate need no try block, but a layout missing any
    // required view crashes during inflation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
