package app.channel;

import java.util.concurrent.CancellationException;

/**
 * Receiving half of a channel; elements are read through receiveOrClosed or the iterator.
 */
public interface ReceiveChannel<E>
{
    void cancel(CancellationException cause);

    Object receiveOrClosed(e1.c_2<? super ChannelResult<? extends E>> continuation);

    ChannelIterator<E> iterator();
}
