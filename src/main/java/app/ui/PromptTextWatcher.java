/*
 * Refreshes the generate screen's prompt counter after every edit to the watched text. The
 * before-change and during-change callbacks are left empty.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.norridor.aiphotogenerator.ui.generate.GenerateFragment;

public final class PromptTextWatcher implements TextWatcher {
   public final GenerateFragment fragment;

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public void afterTextChanged(Editable s) {
      // This runs after the change has been applied, so the counter sees the final text.
      fragment.updatePromptCounter();
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   public PromptTextWatcher(GenerateFragment fragment) {
      this.fragment = fragment;
   }
}
