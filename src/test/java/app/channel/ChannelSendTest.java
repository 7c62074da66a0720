/*
 * Checks how a send element resumes its suspended sender and how the channel hands a value
 * straight to a waiting receiver. Every test suspends on the same waiter continuation. Its resumes
 * land in got, with failures unwrapped to their exceptions, while errors reported to its context's
 * exception handler land in caught. The tests then assert on those two lists.
 */
package app.channel;

import static org.junit.Assert.*;

import java.util.*;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.*;
import kotlinx.coroutines.channels.*;
import kotlinx.coroutines.internal.LockFreeLinkedListHead;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Robolectric: kotlinx-coroutines probes android.os.Build, which only the sandbox can initialise
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@SuppressWarnings({"rawtypes", "unchecked", "deprecation"})
public class ChannelSendTest {
    final List<Object> got = new ArrayList<>();
    final List<Throwable> caught = new ArrayList<>();
    final Continuation waiter = new Continuation() {
        public CoroutineContext getContext() {
            return CoroutineExceptionHandlerKt.CoroutineExceptionHandler((c, e) -> { caught.add(e); return Unit.INSTANCE; });
        }
        public void resumeWith(Object r) { got.add(r instanceof Result.Failure ? ((Result.Failure) r).exception : r); }
    };

    // Builds a CancellableContinuationImpl on waiter and confirms that getResult reports it as
    // suspended, so any later resume can only show up in got.
    CancellableContinuationImpl suspended() {
        CancellableContinuationImpl c = new CancellableContinuationImpl(waiter, 1);
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), c.getResult());
        return c;
    }

    @Test
    public void resumesWaitingSender() {
        ContinuationSendElement<String> e = new ContinuationSendElement<>("x", suspended());
        // tryResumeSend only claims the sender and returns the token; the continuation resumes
        // with Unit only when completeResumeSend runs, as the checks on either side show.
        assertSame(CancellableContinuationImplKt.RESUME_TOKEN, e.tryResumeSend());
        assertTrue(got.isEmpty());
        e.completeResumeSend();
        assertEquals(Arrays.asList(Unit.INSTANCE), got);
        assertNull(e.tryResumeSend()); // already resumed
    }

    @Test
    public void resumesSenderWithCloseCause() {
        new ContinuationSendElement<>("x", suspended()).resumeSendClosed(new Closed<>(new IllegalStateException("gone")));
        // A Closed with a cause resumes the sender with that exception; with a null cause, the
        // sender is resumed with a ClosedSendChannelException.
        new ContinuationSendElement<>("y", suspended()).resumeSendClosed(new Closed<>(null));
        assertEquals("gone", ((Throwable) got.get(0)).getMessage());
        assertTrue(got.get(1) instanceof ClosedSendChannelException);
    }

    @Test
    public void undeliveredHandlerRunsOnlyWhenRemovedFromQueue() {
        UndeliveredSendElement<String> fresh = new UndeliveredSendElement<>("a", suspended(), el -> { got.add(el); return Unit.INSTANCE; });
        assertFalse(fresh.remove());
        UndeliveredSendElement<String> queued = new UndeliveredSendElement<>("b", suspended(), el -> { throw new RuntimeException("h"); });
        new LockFreeLinkedListHead().addLast(queued);
        assertTrue(queued.remove());
        // Neither handler added anything here. The never-queued element's remove returns false and
        // leaves its handler unrun, while the queued one runs its handler, whose throw comes out
        // wrapped.
        assertTrue(got.isEmpty());
        assertEquals("h", caught.get(0).getCause().getMessage()); // via the context's handler
    }

    @Test
    public void channelHasNoBuffer() {
        UnlimitedChannel<String> ch = new UnlimitedChannel<>(null);
        assertFalse(ch.offer("a")); // nobody waits: not buffered
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), ch.receive(waiter));
        assertTrue(ch.offer("b"));
        assertEquals(Arrays.asList("b"), got);
        assertNull(ch.poll());
    }
}
