package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.norridor.aiphotogenerator.ui.generate.GenerateFragment;
import com.norridor.aiphotogenerator.ui.home.HomeFragment;

import base.BaseFragment;

import databinding.FragmentHomeBinding;
import databinding.GenerateBinding;

/**
 * kind 0 expects a GenerateFragment and any other value a HomeFragment. A mismatch fails the cast.
 */
public final class PromptEditorActionListener implements TextView.OnEditorActionListener {
   public final int kind;
   public final BaseFragment fragment;

   @Override
   public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
      switch(kind) {
         case 0: {
            GenerateFragment generateFragment = (GenerateFragment) fragment;
            // 6 is EditorInfo.IME_ACTION_DONE. On Done, the prompt field loses focus.
            if (p1 == 6) {
               ((GenerateBinding) generateFragment.getBinding()).edtGenerate.clearFocus();
            }
            // Returning false lets the default editor action handling run as well.
            return false;
         }
         default: {
            HomeFragment homeFragment = (HomeFragment) fragment;
            if (p1 == 6) {
               ((FragmentHomeBinding) homeFragment.getBinding()).edtGenerate.clearFocus();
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
