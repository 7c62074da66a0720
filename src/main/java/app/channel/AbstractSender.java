package app.channel;

import b1.Unit;

import j1.Function1;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class AbstractSender<E> extends LockFreeLinkedListNode implements SendSlot<E>
{
    @Override
    public final Object getOfferToken() {
	return a0.f_2.d;
    }

    /**
     * Returns null by default, so no callback runs for an element that is never delivered.
     */
    public Function1<Throwable, Unit> onUndeliveredElement(E element)
    {
        return null;
    }

    public abstract void completeSendResume(Closed<?> closed);
}
