/*
 * A checked-change listener shared by two screens and switched on kind. Kind 0 treats the fragment
 * as the generate screen, and any other kind treats it as the subscribe screen. The fragment must
 * match its kind, or the cast throws ClassCastException.
 */
package app.ui;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.norridor.aiphotogenerator.ui.generate.GenerateFragment;
import com.norridor.aiphotogenerator.ui.subscribe.SubscribeFragment;
import com.norridor.aiphotogenerator.ui.subscribe.SubscribeType;

public final class PlanCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final int kind;
   public final Fragment fragment;

   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      switch(kind) {
         case 0: {
            GenerateFragment generateFragment = (GenerateFragment) fragment;
            // Checking the random-seed box disables manual seed entry and records the choice;
            // unchecking enables the field again.
            generateFragment.getBinding().edtSeed.setEnabled(!isChecked);
            generateFragment.getResultData().setSeedRandom(isChecked);
            return;
         }
         default: {
            SubscribeFragment subscribeFragment = (SubscribeFragment) fragment;
            // Only checking selects TIME_LIFE and updates the selection to position 1. Unchecking
            // changes nothing.
            if (isChecked) {
               subscribeFragment.setSelectedType(SubscribeType.TIME_LIFE);
               subscribeFragment.updateSelection(1);
            }
            return;
         }
      }

   }

   public PlanCheckedListener(Fragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }
}
