package app.channel;

import b1.Unit;

import j1.Function1;

import kotlinx.coroutines.channels.AbstractChannel;

/**
 * Channel whose i, j, r and s overrides all return true unconditionally; only the
 * undelivered-element handler varies per instance.
 */
public final class UnlimitedChannel<E> extends AbstractChannel<E>
{
    public UnlimitedChannel(Function1<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    public final boolean i()
    {
        return true;
    }

    @Override
    public final boolean j()
    {
        return true;
    }

    @Override
    public final boolean r()
    {
        return true;
    }

    @Override
    public final boolean s()
    {
        return true;
    }
}
