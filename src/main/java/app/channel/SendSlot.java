package app.channel;

public interface SendSlot<E>
{
    /**
     * AbstractSender returns the same shared static value here for every instance.
     */
    Object getOfferToken();

    x1.p_2 tryResumeSend(Object otherToken);

    void completeResumeSend(E element);
}
