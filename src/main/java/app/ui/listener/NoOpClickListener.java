/*
 * Dialog click listener whose onClick performs no action of its own; any effect of the click comes
 * from the dialog itself.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.norridor.aiphotogenerator.ui.result.ResultFragment;

public final class NoOpClickListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        int initFlag = ResultFragment.initFlag;
    }
}
