package app.channel;

import b1.Unit;

import kotlinx.coroutines.channels.ClosedSendChannelException;

import s1.w_2;

public class ContinuationSendElement<E> extends SendElement
{
    public final E element;

    public final s1.h_2<Unit> continuation;

    @Override
    public final String toString() {
	return getClass().getSimpleName() + '@' + w_2.a(this) + '(' + element + ')';
    }

    @Override
    public final void resumeSendClosed(Closed<?> closed)
    {
        e1.c_2<Unit> cont = continuation;
        Throwable cause = closed.closeCause;
        // A null close cause is replaced by a new ClosedSendChannelException, so the waiting
        // sender is never resumed with a null Throwable.
        cont.resumeWith(a2.b.n(cause == null ? new ClosedSendChannelException() : cause));
    }

    public ContinuationSendElement(Object element, s1.i_2 continuation)
    {
    	this.element = (E)element;
    	this.continuation = continuation;
    }

    @Override
    public final void completeResumeSend()
    {
        continuation.b();
    }

    @Override
    public final E getElement()
    {
        return element;
    }

    @Override
    public final x1.p_2 tryResumeSend()
    {
    	// Null from the continuation means it could not be resumed, so null is returned; otherwise
    	// a shared token.
    	if (continuation.a(Unit.a, null) == null) return null;
    	return a2.b.i;
    }
}
