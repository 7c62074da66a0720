package app.channel;

import b1.Unit;

import j1.Function1;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

public final class UndeliveredSendElement<E> extends ContinuationSendElement<E>
{
    public final Function1<E, Unit> onUndeliveredElementHandler;

    @Override
    public final void undeliveredElement()
    {
        Function1<E, Unit> handler = onUndeliveredElementHandler;
        E element = this.element;
        CoroutineContext context = continuation.getContext();
        // A non-null result is an exception raised by the handler; it is passed on with the
        // continuation's context instead of being thrown here.
        UndeliveredElementException exception = OnUndeliveredElementKt.b(handler, element, null);
        if (exception != null) a2.b.t(context, exception);
    }

    public UndeliveredSendElement(Object element, s1.i_2 continuation, Function1 onUndeliveredElementHandler)
    {
        super(element, continuation);
   	this.onUndeliveredElementHandler = onUndeliveredElementHandler;
    }

    @Override
    public final boolean r()
    {
        // The handler runs only after the inherited r() returns true; on false the element is left
        // alone.
        if (!super.r()) return false;
        undeliveredElement();
        return true;
    }
}
