/*
 * An editor-action listener shared by the generate and home screens. Kind 0 casts the fragment to
 * GenerateFragment, and any other kind casts it to HomeFragment. On the Done action it clears
 * focus from that screen's prompt field.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norridor.aiphotogenerator.ui.generate.GenerateFragment;
import com.norridor.aiphotogenerator.ui.home.HomeFragment;

import base.BaseFragment;

public final class PromptEditorActionListener implements TextView.OnEditorActionListener {
   public final int kind;
   public final BaseFragment fragment;

   @Override
   public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      switch(kind) {
         case 0: {
            GenerateFragment generateFragment = (GenerateFragment) fragment;
            // On Done, the prompt field loses focus.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
               generateFragment.getBinding().edtGenerate.clearFocus();
            }
            // Returning false leaves the action unconsumed, so the framework's default handling
            // for it still runs.
            return false;
         }
         default: {
            HomeFragment homeFragment = (HomeFragment) fragment;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
               homeFragment.getBinding().edtGenerate.clearFocus();
            }
            return false;
         }
      }
   }

   public PromptEditorActionListener(BaseFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }
}
