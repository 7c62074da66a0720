package com.norridor.aiphotogenerator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.norridor.aiphotogenerator.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts the app the way its host does: the process-lifecycle initializer, then the launcher activity. */
public final class AppRun {
    private AppRun() {}

    /** The last started activity's controller, for a test that recreates it as a rotation does. */
    public static ActivityController<MainActivity> controller;

    public static MainActivity start() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller.get();
    }

    /** Runs what is due on the main looper, letting posted work and short delays pass. */
    public static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
    }
}
