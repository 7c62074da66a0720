/*
 * Checks two behaviours under Robolectric: a connectivity change task reports a state to the
 * monitor's listener only when it differs from the last one, and the target tracker forwards
 * start, stop and destroy to every target it holds, in the order they were added.
 */
package w;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // these library parts need no app set-up
public class ManagerTest {
    @Test
    public void connectivityTaskNotifiesOnlyOnRealChange() {
        List<Boolean> seen = new ArrayList<>();
        SingletonConnectivityReceiver.FrameworkConnectivityMonitor monitor = new SingletonConnectivityReceiver.FrameworkConnectivityMonitor(seen::add);
        SingletonConnectivityReceiver.FrameworkConnectivityMonitor.NetworkCallback callback = new SingletonConnectivityReceiver.FrameworkConnectivityMonitor.NetworkCallback(monitor);
        // Runs true, true, false: the repeated true must not reach the listener, and the first
        // true must count as a change from the monitor's starting state.
        new ConnectivityChangeTask(callback, true).run();
        new ConnectivityChangeTask(callback, true).run();
        new ConnectivityChangeTask(callback, false).run();
        assertEquals(List.of(true, false), seen);
        // The monitor keeps the last reported state as well, so after the final run it reads
        // false.
        assertFalse(monitor.isConnected);
    }

    @Test
    public void trackerSendsLifecycleToEveryTarget() {
        List<String> calls = new ArrayList<>();
        TargetTracker tracker = new TargetTracker();
        // Both recorders share one list, so each event shows up twice in a row when both targets
        // get it before the next event starts.
        tracker.targets.add(new Recorder(calls));
        tracker.targets.add(new Recorder(calls));
        tracker.onStart();
        tracker.onStop();
        tracker.onDestroy();
        assertEquals(List.of("start", "start", "stop", "stop", "destroy", "destroy"), calls);
    }

    static final class Recorder extends CustomTarget<Object> {
        final List<String> calls;

        Recorder(List<String> calls) {
            this.calls = calls;
        }

        @Override public void onStart() { calls.add("start"); }
        @Override public void onStop() { calls.add("stop"); }
        @Override public void onDestroy() { calls.add("destroy"); }
        @Override public void onResourceReady(Object resource, Transition<? super Object> t) {}
        @Override public void onLoadCleared(Drawable placeholder) {}
    }
}
