/*
 * Dialog click listener that opens the system app-details settings screen for this app. It
 * launches the intent through the fragment's settingsLauncher rather than starting the activity
 * directly.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.norridor.aiphotogenerator.ui.result.ResultFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final ResultFragment fragment;

    public OpenSettingsClickListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ResultFragment fragment = this.fragment;
        int initFlag = ResultFragment.initFlag;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI takes the form package:<this app's package name>, which selects this
        // app's own details page. requireContext throws if the fragment is no longer attached.
        Uri uri = Uri.fromParts("package", fragment.requireContext().getPackageName(), null);
        intent.setData(uri);
        fragment.settingsLauncher.launch(intent);
    }
}
