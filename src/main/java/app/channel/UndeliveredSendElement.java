/*
 * A ContinuationSendElement that also carries a handler for elements that never reach a receiver.
 * Only when remove() actually unlinks the node does undeliveredElement pass the element to that
 * handler. An exception thrown by the handler comes back wrapped and is reported to the
 * continuation's context instead of propagating.
 */
package app.channel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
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
        // Passing null as the earlier exception means the result is non-null only when the handler
        // itself threw.
        UndeliveredElementException exception = OnUndeliveredElementKt.callUndeliveredElementCatchingException(handler, element, null);
        // The failure goes to the context's exception handling rather than being rethrown, so
        // remove() still returns true.
        if (exception != null) CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    public UndeliveredSendElement(Object element, CancellableContinuationImpl continuation, Function1 onUndeliveredElementHandler)
    {
        super(element, continuation);
   	this.onUndeliveredElementHandler = onUndeliveredElementHandler;
    }

    @Override
    public final boolean remove()
    {
        // The handler runs only after the inherited remove() returns true; on false the element is left
        // alone.
        if (!super.remove()) return false;
        undeliveredElement();
        return true;
    }
}
