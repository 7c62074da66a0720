/*
 * Opens the settings sheet from Home's settings button and clicks each button, reading the intents
 * the shadow activity records instead of starting them. checkActivities then makes unresolved
 * intents fail. Rate must answer that with a toast, and more apps must start nothing. Close must
 * remove the sheet from MainFragment's child manager.
 */
package com.norridor.aiphotogenerator.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norridor.aiphotogenerator.AppRun;
import com.norridor.aiphotogenerator.R;
import com.norridor.aiphotogenerator.ui.home.HomeFragment;
import com.norridor.aiphotogenerator.ui.main.MainActivity;
import com.norridor.aiphotogenerator.ui.main.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void eachButtonStartsItsIntentAndRateToastsWhenNothingOpensIt() {
        MainActivity a = AppRun.start();
        MainFragment main = (MainFragment) a.getSupportFragmentManager().findFragmentById(R.id.root_layout);
        HomeFragment home = (HomeFragment) main.getChildFragmentManager().findFragmentByTag("f0");
        home.getBinding().btnSettings.performClick();
        AppRun.settle();
        SettingsFragment sheet = (SettingsFragment) main.getChildFragmentManager().findFragmentByTag("SettingsFragment");
        ShadowActivity shadow = shadowOf(a);

        // Share starts a chooser around ACTION_SEND whose text ends with the store details query
        // for this package.
        click(sheet, R.id.btn_share);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.norridor.aiphotogenerator"));

        click(sheet, R.id.btn_rate);
        assertEquals("http://play.google.com/store/apps/details?id=com.norridor.aiphotogenerator",
                shadow.getNextStartedActivity().getDataString());

        // Feedback is wrapped in a chooser; the inner SENDTO intent carries a mailto selector.
        click(sheet, R.id.btn_feedback);
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getSelector().getDataString().startsWith("mailto:"));

        click(sheet, R.id.btn_more_app);
        assertTrue(shadow.getNextStartedActivity().getDataString().contains("/store/apps/developer"));

        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves. These clicks pass only if the sheet handles that.
        shadowOf(a.getApplication()).checkActivities(true);
        click(sheet, R.id.btn_rate);
        assertEquals("You don't have any app that can open this link", ShadowToast.getTextOfLatestToast());
        click(sheet, R.id.btn_more_app);
        assertNull(shadow.getNextStartedActivity());

        click(sheet, R.id.btn_close);
        assertNull(main.getChildFragmentManager().findFragmentByTag("SettingsFragment"));
    }

    /**
     * Every click is followed by a settle so the sheet's response has run before the caller checks
     * it.
     */
    private static void click(SettingsFragment sheet, int id) {
        sheet.requireView().findViewById(id).performClick();
        AppRun.settle();
    }
}
