/*
 * Turns seek-bar progress into a strength value, shows it, and stores it in the fragment's result
 * data on every change, whether made by the user or by code.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.widget.SeekBar;

import com.norridor.aiphotogenerator.ui.generate.GenerateFragment;

public final class StrengthSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final GenerateFragment fragment;

   @Override
   @SuppressLint("SetTextI18n")
   public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
      // This is float division, so progress 75 gives 0.75 and is shown as "0.75". Integer division
      // would give 0.
      float strength = (float) progress / 100;
      fragment.getBinding().tvStrengthValue.setText(String.valueOf(strength));
      fragment.getResultData().setStrength(strength);
   }

   @Override
   public void onStartTrackingTouch(SeekBar s) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar s) {
   }

   public StrengthSeekListener(GenerateFragment fragment) {
      this.fragment = fragment;
   }
}
