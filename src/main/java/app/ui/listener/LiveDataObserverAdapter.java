/*
 * Observer that forwards every LiveData value unchanged to the wrapped function. The integer given
 * at construction selects a branch in onChanged. Every branch, the default included, ends in the
 * same call to the function.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.norridor.aiphotogenerator.ui.result.ResultFragment;
import com.norridor.aiphotogenerator.ui.subscribe.SubscribeFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverAdapter implements Observer
{
    /**
     * Set once in the constructor; 0 and 1 pick the ResultFragment and SubscribeFragment branches.
     */
    public final int consumedCount;
    public final Function1 function;

    @Override
    public final void onChanged(Object obj)
    {
    	int i = consumedCount;
    	Function1 function = this.function;
	switch (i)
    	{
    	case 0:
    	{
    	    int initFlag = ResultFragment.initFlag;
    	    Intrinsics.checkNotNullParameter(function, "$tmp0");
    	    function.invoke(obj);
    	    break;
    	}
    	case 1:
    	{
    	    int initFlag = SubscribeFragment.initFlag;
    	    Intrinsics.checkNotNullParameter(function, "$tmp0");
    	    function.invoke(obj);
    	    break;
    	}
    	// Any value other than 0 or 1 lands here, with the same effect as the named branches.
    	default:
    	    Intrinsics.checkNotNullParameter(function, "$tmp0");
    	    function.invoke(obj);
    	    break;
    	}
    }

    public LiveDataObserverAdapter(Function1 function, int i)
    {
        consumedCount = i;
        this.function = function;
    }
}
