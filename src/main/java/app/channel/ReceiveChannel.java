/*
 * Receiving side of a channel: it can be cancelled with a cause, received from through a
 * suspending continuation that yields a ChannelResult, or iterated.
 */
package app.channel;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ChannelResult;

public interface ReceiveChannel<E>
{
    void cancel(CancellationException cause);

    Object receiveOrClosed(Continuation<? super ChannelResult<? extends E>> continuation);

    ChannelIterator<E> iterator();
}
