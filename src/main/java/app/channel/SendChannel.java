package app.channel;

import b1.Unit;

import j1.Function1;

/**
 * Sending half of a channel; send and trySend take the element, close takes a cause.
 */
public interface SendChannel<E>
{
    boolean isClosedForSend();

    Object trySend(E element);

    void invokeOnClose(Function1<? super Throwable, Unit> handler);

    boolean close(Throwable cause);

    Object send(E element, e1.c_2<? super Unit> continuation);
}
