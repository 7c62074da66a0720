/*
 * Abstract queue node for a pending send. It exposes the element, a two-step resume
 * (tryResumeSend, then completeResumeSend) and a close path, plus an undeliveredElement hook that
 * does nothing unless overridden.
 */
package app.channel;

import kotlinx.coroutines.channels.Closed;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import kotlinx.coroutines.internal.Symbol;

public abstract class SendElement extends LockFreeLinkedListNode
{
    public abstract Object getElement();

    public abstract Symbol tryResumeSend();

    public abstract void completeResumeSend();

    public abstract void resumeSendClosed(Closed<?> closed);

    public void undeliveredElement()
    {
    }
}
