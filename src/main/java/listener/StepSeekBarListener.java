package listener;

import android.widget.SeekBar;

import com.norridor.aiphotogenerator.ui.dialog.StepDialog;

/** Step sheet slider: progress 0..70 is steps 10..80, kept in the dialog and shown in its label. */
public final class StepSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final StepDialog dialog;

    public StepSeekBarListener(StepDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The 10 offset makes progress 0 step 10; for example, progress 25 gives step 35. This
        // also runs when fromUser is false.
        dialog.setStepValue(progress + 10);
        // The label shows the value the dialog holds, not the raw progress.
        dialog.getBinding().tvStepValue.setText(String.valueOf(dialog.getStepValue()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
