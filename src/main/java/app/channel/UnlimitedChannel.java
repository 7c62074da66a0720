package app.channel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.AbstractChannel;

/**
 * Channel whose four buffer checks all return true unconditionally (no buffer: a send waits for a
 * receiver, as in kotlinx RendezvousChannel); only the
 * undelivered-element handler varies per instance.
 */
public final class UnlimitedChannel<E> extends AbstractChannel<E>
{
    public UnlimitedChannel(Function1<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    public final boolean isBufferAlwaysEmpty()
    {
        return true;
    }

    @Override
    public final boolean isBufferEmpty()
    {
        return true;
    }

    @Override
    public final boolean isBufferAlwaysFull()
    {
        return true;
    }

    @Override
    public final boolean isBufferFull()
    {
        return true;
    }
}
