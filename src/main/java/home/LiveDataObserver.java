/*
 * Adapts a Kotlin function to a LiveData Observer shared by several screens, with index choosing a
 * switch branch. Every branch, default included, rejects a null callback, passes the new value to
 * it and drops the result. The branches differ only in which fragment constant they load, so index
 * does not change what the observer does.
 */
package home;

import androidx.lifecycle.Observer;

import com.norridor.aiphotogenerator.ui.home.HomeFragment;
import com.norridor.aiphotogenerator.ui.my_arts.MyArtsFragment;
import com.norridor.aiphotogenerator.ui.result.ResultFragment;
import com.norridor.aiphotogenerator.ui.result.process.ProcessFragment;
import com.norridor.aiphotogenerator.ui.subscribe.SubscribeFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver<T> implements Observer<T> {
  
    /**
     * Values 0 to 4 select the named branches; any other value, negatives included, goes to
     * default with the same effect.
     */
    public final int index;
    /**
     * The return value is ignored, so a callback returning Unit behaves the same as one returning
     * anything else.
     */
    public final Function1<? super T, ?> callback;

    public LiveDataObserver(Function1<? super T, ?> callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void onChanged(T obj) {
        switch (this.index) {
            case 0: {
                Function1 tmp0 = this.callback;
                int i = HomeFragment.DEFAULT_INDEX;
                // A null callback throws here rather than inside invoke.
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 1: {
                Function1 tmp0 = this.callback;
                int i = MyArtsFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 2: {
                Function1 tmp0 = this.callback;
                int i = ResultFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 3: {
                Function1 tmp0 = this.callback;
                int i = ProcessFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 4: {
                Function1 tmp0 = this.callback;
                int i = SubscribeFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            default: {
                Function1 tmp0 = this.callback;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
        }
    }
}
