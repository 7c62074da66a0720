package home;

import androidx.lifecycle.Observer;

import com.norridor.aiphotogenerator.ui.home.HomeFragment;

import functions.Function1;
import internal.Intrinsics;

/**
 * Each LiveData value is passed unchanged to callback.
 */
public final class FunctionObserver implements Observer{
    public final Function1 callback;

    public FunctionObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 tmp0 = this.callback;
        int i = HomeFragment.DEFAULT_INDEX;
        Intrinsics.f(tmp0, "$tmp0");
        tmp0.invoke(obj);
    }
}
