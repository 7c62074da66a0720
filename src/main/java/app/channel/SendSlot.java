/*
 * Slot contract pairing an offer token with a two-step resume: tryResumeSend first, then
 * completeResumeSend with the element.
 */
package app.channel;

import kotlinx.coroutines.internal.Symbol;

public interface SendSlot<E>
{
    Object getOfferToken();

    Symbol tryResumeSend(Object otherToken);

    void completeResumeSend(E element);
}
