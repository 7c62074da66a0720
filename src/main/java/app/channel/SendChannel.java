/*
 * Sending side of a channel: trySend offers without suspending, send suspends through the
 * continuation, and close and invokeOnClose deal with closing.
 */
package app.channel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public interface SendChannel<E>
{
    boolean isClosedForSend();

    Object trySend(E element);

    void invokeOnClose(Function1<? super Throwable, Unit> handler);

    boolean close(Throwable cause);

    Object send(E element, Continuation<? super Unit> continuation);
}
