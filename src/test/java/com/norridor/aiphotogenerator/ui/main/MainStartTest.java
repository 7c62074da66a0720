/*
 * Robolectric tests start MainActivity through AppRun.start and check the bottom tab bar, rotation
 * and the app-open ad path. Each test finds MainFragment in R.id.root_layout, clicks views of its
 * binding and calls AppRun.settle before asserting. The assertions cover the pager position, the
 * page fragments found by tag and the selected state of each tab's icon and label. assertTabs
 * holds the shared rule that one tab pair is selected and the other is not.
 */
package com.norridor.aiphotogenerator.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norridor.aiphotogenerator.AppRun;
import com.norridor.aiphotogenerator.DreamAIApplication;
import com.norridor.aiphotogenerator.R;
import com.norridor.aiphotogenerator.ui.generate.GenerateFragment;
import com.norridor.aiphotogenerator.ui.home.HomeFragment;
import com.norridor.aiphotogenerator.ui.my_arts.MyArtsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

import databinding.FragmentMainBinding;
import extensions.ActivityExtensionsKt;

/**
 * The fixed 360x640dp xhdpi screen gives the decor view a real size, about 720 px wide at xhdpi's
 * 2x. createBitmap in the first test throws on a zero width or height. NATIVE graphics makes draw
 * produce real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainStartTest {

    @Test
    public void startsOnHomeTabsSwitchPagesAndCreateOpensGenerate() {
        MainActivity a = AppRun.start();
        // The splash flag being false right after start is what lets the first frame leave the
        // splash.
        assertFalse("splash let go", a.keepSplashOnScreen);
        // The cast throws if anything other than MainFragment sits in root_layout at start.
        MainFragment main = (MainFragment) a.getSupportFragmentManager().findFragmentById(R.id.root_layout);
        FragmentMainBinding b = main.getBinding();
        assertEquals(0, b.viewPager.getCurrentItem());
        // The child tag "f0" names the pager's page at position 0, so this checks that the first
        // page is HomeFragment.
        assertTrue(main.getChildFragmentManager().findFragmentByTag("f0") instanceof HomeFragment);
        assertTabs(b, true);

        View decor = a.getWindow().getDecorView();
        // The bitmap matches the decor view so every drawn pixel lands in it.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        Set<Integer> colors = new HashSet<>();
        // Every 4th pixel in both directions is sampled; at 720x1280 that is 180x320 = 57,600
        // samples. More than one colour means something besides a flat background was drawn.
        for (int y = 0; y < bmp.getHeight(); y += 4) {
            for (int x = 0; x < bmp.getWidth(); x += 4) colors.add(bmp.getPixel(x, y));
        }
        assertTrue("screen not blank", colors.size() > 1);

        // The My Art tab moves the pager to page 1, tagged "f1", and flips the selection checked
        // by assertTabs(b, false).
        b.btnTabMyArt.performClick();
        AppRun.settle();
        assertEquals(1, b.viewPager.getCurrentItem());
        assertTrue(main.getChildFragmentManager().findFragmentByTag("f1") instanceof MyArtsFragment);
        assertTabs(b, false);

        b.btnTabHome.performClick();
        AppRun.settle();
        assertEquals(0, b.viewPager.getCurrentItem());
        assertTabs(b, true);

        // Create does not switch a page. It puts GenerateFragment in the activity's own
        // root_layout, in place of MainFragment.
        b.btnCreate.performClick();
        AppRun.settle();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.root_layout) instanceof GenerateFragment);
    }

    @Test
    public void rotationKeepsTheOpenTab() {
        MainActivity a = AppRun.start();
        MainFragment main = (MainFragment) a.getSupportFragmentManager().findFragmentById(R.id.root_layout);
        main.getBinding().btnTabMyArt.performClick();
        AppRun.settle();

        // recreate destroys and rebuilds the activity. The old a and main are stale, so the
        // restored fragment is looked up through controller.get(), and page 1 must come back from
        // saved state.
        AppRun.controller.recreate();
        AppRun.settle();
        MainFragment restored = (MainFragment) AppRun.controller.get().getSupportFragmentManager().findFragmentById(R.id.root_layout);
        assertEquals(1, restored.getBinding().viewPager.getCurrentItem());
        assertTabs(restored.getBinding(), false);
    }

    /**
     * home true expects icHome and tvHome selected and the history pair not selected; false
     * expects the reverse.
     */
    private static void assertTabs(FragmentMainBinding b, boolean home) {
        assertEquals(home, b.icHome.isSelected());
        assertEquals(home, b.tvHome.isSelected());
        assertEquals(!home, b.icHistory.isSelected());
        assertEquals(!home, b.tvHistory.isSelected());
    }

    @Test
    public void appOpenAdShowsOverHeldSplashButNeverForSubscriber() {
        MainActivity a = AppRun.start();
        DreamAIApplication app = (DreamAIApplication) a.getApplication();
        // A foreground with the splash held shows the ad loaded at start, or loads one; either way
        // an ad is ready once the looper has run.
        a.keepSplashOnScreen = true;
        // This first foreground only gets an ad ready; the splash flag is not checked here.
        app.onMoveToForeground();
        AppRun.settle();

        // With an ad already ready, the second foreground shows and dismisses it before the
        // assert. That is why the flag is read before any settle.
        a.keepSplashOnScreen = true;
        app.onMoveToForeground();
        assertFalse("ad shown and dismissed, splash released", a.keepSplashOnScreen);
        AppRun.settle(); // the next ad is loaded after the dismissal

        // Once the activity is marked subscribed, the same foreground must leave the splash flag
        // at true, so no ad path runs.
        ActivityExtensionsKt.setSubscribed(a, true);
        a.keepSplashOnScreen = true;
        app.onMoveToForeground();
        assertTrue("no ad for a subscriber", a.keepSplashOnScreen);
    }
}
