package com.norridor.aiphotogenerator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.norridor.aiphotogenerator.ui.main.MainActivity;
import com.norridor.aiphotogenerator.ui.result.process.ProcessFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts the app the way its host does: the process-lifecycle initializer, then the launcher activity. */
public final class AppRun {
    private AppRun() {}

    /** The last started activity's controller, for a test that recreates it as a rotation does. */
    public static ActivityController<MainActivity> controller;

    public static MainActivity start() {
        // Sets up ProcessLifecycleOwner as the app's provider would, before the activity asks for
        // it.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Each start replaces the static controller that awaitProcessing and recreating tests
        // read.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller.get();
    }

    /** Runs what is due on the main looper, letting posted work and short delays pass. */
    public static void settle() {
        // Five rounds of 2 s move the looper clock 10 s in all, so work posted by posted work, and
        // delays up to that, also run.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
    }

    /** Lets a processing screen a test left open end, so that its answer does not land in the next test. */
    public static void awaitProcessing() throws InterruptedException {
        // At most 50 rounds of 100 ms real sleep plus settling; the sleep lets background threads
        // deliver. After that it gives up without failing.
        for (int i = 0; i < 50 && controller != null && hasProcessing(controller.get().getSupportFragmentManager()); i++) {
            Thread.sleep(100);
            settle();
        }
    }

    private static boolean hasProcessing(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            // Recurses into child managers because the processing screen may sit inside another
            // fragment.
            if (fragment instanceof ProcessFragment || hasProcessing(fragment.getChildFragmentManager())) return true;
        }
        return false;
    }
}
