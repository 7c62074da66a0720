/*
 * Keeps a weakly held set of Glide targets and forwards each lifecycle callback (start, stop,
 * destroy) to every target in it.
 */
package w;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class TargetTracker implements LifecycleListener {
    /**
     * Weak keys let a target drop out once nothing else references it; callers add and remove
     * through this public field.
     */
    public final Set<Target<?>> targets = Collections.newSetFromMap(new WeakHashMap());

    @Override // LifecycleListener
    public final void onDestroy() {
        // Iterating a snapshot lets a target change the set during its callback without a
        // ConcurrentModificationException.
        for (Target<?> target : Util.getSnapshot(this.targets)) {
            target.onDestroy();
        }
    }

    @Override // LifecycleListener
    public final void onStart() {
        for (Target<?> target : Util.getSnapshot(this.targets)) {
            target.onStart();
        }
    }

    @Override // LifecycleListener
    public final void onStop() {
        for (Target<?> target : Util.getSnapshot(this.targets)) {
            target.onStop();
        }
    }
}
