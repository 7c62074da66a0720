/*
 * Base for list-node send slots: getOfferToken always returns kotlinx's OFFER_SUCCESS,
 * onUndeliveredElement supplies no handler unless overridden, and completeSendResume is left to
 * subclasses.
 */
package app.channel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.AbstractChannelKt;
import kotlinx.coroutines.channels.Closed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class AbstractSender<E> extends LockFreeLinkedListNode implements SendSlot<E>
{
    @Override
    public final Object getOfferToken() {
	return AbstractChannelKt.OFFER_SUCCESS;
    }

    public Function1<Throwable, Unit> onUndeliveredElement(E element)
    {
        // A null result means this sender has no undelivered-element callback.
        return null;
    }

    public abstract void completeSendResume(Closed<?> closed);
}
