package w;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * The parts of Glide's SingletonConnectivityReceiver that s_2 needs (Glide keeps them private):
 * d_2 is the FrameworkConnectivityMonitor, d_2.a its NetworkCallback.
 */
public final class r_2 {
    public static final class d_2 {
        /** isConnected: the last known state. */
        public boolean a;
        public final ConnectivityMonitor.ConnectivityListener b;

        public d_2(ConnectivityMonitor.ConnectivityListener listener) {
            this.b = listener;
        }

        public static final class a {
            public final d_2 this$0;

            public a(d_2 monitor) {
                this.this$0 = monitor;
            }
        }
    }
}
