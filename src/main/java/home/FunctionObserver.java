/*
 * Adapts a Kotlin function to a LiveData Observer: each new value is passed to the stored callback
 * and its return value is dropped.
 */
package home;

import androidx.lifecycle.Observer;

import com.norridor.aiphotogenerator.ui.home.HomeFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver<T> implements Observer<T> {
    public final Function1<? super T, ?> callback;

    public FunctionObserver(Function1<? super T, ?> callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T obj) {
        Function1<? super T, ?> tmp0 = this.callback;
        int i = HomeFragment.DEFAULT_INDEX;
        // A null callback throws here, before any invocation.
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }
}
