/*
 * Applies one connectivity report to the shared monitor on the main thread, and notifies its
 * listener only when the stored state actually flips.
 */
package w;

import com.bumptech.glide.util.Util;

public final class ConnectivityChangeTask implements Runnable {
    public final SingletonConnectivityReceiver.FrameworkConnectivityMonitor.NetworkCallback callback;
    public final boolean connected;

    public ConnectivityChangeTask(SingletonConnectivityReceiver.FrameworkConnectivityMonitor.NetworkCallback callback, boolean connected) {
        this.callback = callback;
        this.connected = connected;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Throws unless run on the main thread, so each read and update of isConnected here
        // happens on that thread.
        Util.assertMainThread();
        SingletonConnectivityReceiver.FrameworkConnectivityMonitor monitor = callback.monitor;
        boolean wasConnected = monitor.isConnected;
        monitor.isConnected = connected;
        if (wasConnected != connected) {
            monitor.listener.onConnectivityChanged(connected);
        }
    }
}
