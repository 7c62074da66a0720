/*
 * Abstract base declaring two operations that each take a Kotlin continuation: binding a view, and
 * collecting the elements of an iterator.
 */
package app.sequence;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Iterator;

public abstract class SequenceBinder<T>
{
    public abstract void bindView(View p0, Continuation p1);

    public abstract Object collectAll(Iterator<? extends T> p0, Continuation<? super Unit> p1);

}
