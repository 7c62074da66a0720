package app.channel;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class SendElement extends LockFreeLinkedListNode
{
    public abstract Object getElement();

    public abstract x1.p_2 tryResumeSend();

    public abstract void completeResumeSend();

    public abstract void resumeSendClosed(Closed<?> closed);

    /**
     * No-op by default; UndeliveredSendElement overrides it to pass the element to its handler.
     */
    public void undeliveredElement()
    {
    }
}
