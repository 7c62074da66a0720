package w;

import com.bumptech.glide.util.Util;

public final class s_2 implements Runnable {
    public final r_2.d_2.a e;
    public final boolean d;

    public s_2(r_2.d_2.a callback, boolean connected) {
        this.e = callback;
        this.d = connected;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The callback's owning monitor holds the last known state; this task records the new
        // state there.
        r_2.d_2.a callback = this.e;
        boolean connected = this.d;
        Util.assertMainThread();
        r_2.d_2 monitor = callback.this$0;
        boolean wasConnected = monitor.a;
        monitor.a = connected;
        // The listener fires only on a real change, so repeated reports of the same state are
        // absorbed.
        if (wasConnected != connected) {
            monitor.b.onConnectivityChanged(connected);
        }
    }
}
