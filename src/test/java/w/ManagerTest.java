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
        r_2.d_2 monitor = new r_2.d_2(seen::add);
        r_2.d_2.a callback = new r_2.d_2.a(monitor);
        new s_2(callback, true).run();
        new s_2(callback, true).run();
        new s_2(callback, false).run();
        assertEquals(List.of(true, false), seen);
        assertFalse(monitor.a);
    }

    @Test
    public void trackerSendsLifecycleToEveryTarget() {
        List<String> calls = new ArrayList<>();
        u_2 tracker = new u_2();
        tracker.d.add(new Recorder(calls));
        tracker.d.add(new Recorder(calls));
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
