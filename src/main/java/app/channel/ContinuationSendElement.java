/*
 * Wraps a suspended sender's element and its cancellable continuation as a queue node. Resuming
 * takes two steps in a fixed order: tryResumeSend claims the continuation and yields RESUME_TOKEN,
 * and only then does completeResumeSend finish the resume with that token. resumeSendClosed
 * instead fails the sender with the channel's close cause.
 */
package app.channel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuationImplKt;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.channels.Closed;
import kotlinx.coroutines.channels.ClosedSendChannelException;
import kotlinx.coroutines.internal.Symbol;

public class ContinuationSendElement<E> extends SendElement
{
    public final E element;

    public final CancellableContinuation<Unit> continuation;

    @Override
    public final String toString() {
	return getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this) + '(' + element + ')';
    }

    @Override
    public final void resumeSendClosed(Closed<?> closed)
    {
        Continuation<Unit> cont = continuation;
        // A channel closed without a cause has a null closeCause, so a generic
        // ClosedSendChannelException is raised in its place.
        Throwable cause = closed.closeCause;
        cont.resumeWith(ResultKt.createFailure(cause == null ? new ClosedSendChannelException("Channel was closed") : cause));
    }

    public ContinuationSendElement(Object element, CancellableContinuationImpl continuation)
    {
    	// Unchecked cast, so a wrongly typed element fails only where it is later used as E.
    	this.element = (E)element;
    	this.continuation = continuation;
    }

    @Override
    public final void completeResumeSend()
    {
        continuation.completeResume(CancellableContinuationImplKt.RESUME_TOKEN);
    }

    @Override
    public final E getElement()
    {
        return element;
    }

    @Override
    public final Symbol tryResumeSend()
    {
    	// A null from tryResume means the continuation was already resumed or cancelled, so no
    	// token is issued and completeResumeSend must not follow.
    	if (continuation.tryResume(Unit.INSTANCE, null) == null) return null;
    	return CancellableContinuationImplKt.RESUME_TOKEN;
    }
}
