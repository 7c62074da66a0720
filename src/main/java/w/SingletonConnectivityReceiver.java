package w;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * The parts of Glide's SingletonConnectivityReceiver that ConnectivityChangeTask needs (Glide
 * keeps them private): FrameworkConnectivityMonitor and its NetworkCallback.
 */
public final class SingletonConnectivityReceiver {
    /**
     * One monitor per listener; isConnected starts false until the first report.
     */
    public static final class FrameworkConnectivityMonitor {
        /** The last known state. */
        public boolean isConnected;
        public final ConnectivityMonitor.ConnectivityListener listener;

        public FrameworkConnectivityMonitor(ConnectivityMonitor.ConnectivityListener listener) {
            this.listener = listener;
        }

        /**
         * Holds only its monitor, which ConnectivityChangeTask reads and updates.
         */
        public static final class NetworkCallback {
            public final FrameworkConnectivityMonitor monitor;

            public NetworkCallback(FrameworkConnectivityMonitor monitor) {
                this.monitor = monitor;
            }
        }
    }
}
