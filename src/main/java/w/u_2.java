package w;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import a0.h_2;
import d0.m_2;

public final class u_2 implements l_2 {
    /**
     * Weak keys keep this set from holding targets alive, and entries vanish once a target is
     * otherwise unreachable.
     */
    public final Set<h_2<?>> d = Collections.newSetFromMap(new WeakHashMap());

    @Override // w.l_2
    public final void onDestroy() {
        for (h_2<?> target : m_2.e(this.d)) {
            target.onDestroy();
        }
    }

    @Override // w.l_2
    public final void onStart() {
        for (h_2<?> target : m_2.e(this.d)) {
            target.onStart();
        }
    }

    @Override // w.l_2
    public final void onStop() {
        for (h_2<?> target : m_2.e(this.d)) {
            target.onStop();
        }
    }
}
