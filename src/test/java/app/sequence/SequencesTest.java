/*
 * Exercises the sequence helpers by draining them through SequenceIterable with the list helper.
 * The tests check element order, how drop chains fold, and how many times a built sequence runs
 * its block.
 */
package app.sequence;

import static org.junit.Assert.*;

import java.util.*;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;
import org.junit.Test;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SequencesTest {
    static List<Object> list(Iterable it) {
        List<Object> out = new ArrayList<>();
        for (Object o : it) out.add(o);
        return out;
    }

    @Test
    public void mapFilterDropOverSinglePassSource() {
        Sequence src = new IteratorSequence(Arrays.asList(1, 2, 3, 4, 5, 6).iterator());
        Sequence mapped = new MappedSequence<>(src, x -> (Integer) x * 10);
        Sequence kept = new FilteredSequence<>(mapped, x -> (Integer) x > 40); // keeps the rejected
        SequenceIterable it = new SequenceIterable(new DropSequence<>(kept, 1));
        // Worked through: 1..6 times 10 gives 10..60. The filter keeps 10, 20, 30 and 40, for
        // which the test is false, and dropping one leaves 20, 30, 40.
        assertEquals(Arrays.asList(20, 30, 40), list(it));
        assertEquals(Collections.emptyList(), list(it)); // the source iterator is spent
    }

    @Test
    public void dropFoldsAndRefusesNegativeCount() {
        Sequence src = new IteratorSequence(Arrays.asList(1, 2).iterator());
        // drop on a DropSequence adds to its count over the same source, so 2 then 3 becomes one
        // DropSequence of 5 on src.
        DropSequence d = (DropSequence) new DropSequence<>(src, 2).drop(3);
        assertSame(src, d.sequence);
        assertEquals(5, d.count);
        DropSequence big = new DropSequence<>(src, Integer.MAX_VALUE);
        assertSame(big, ((DropSequence) big.drop(1)).sequence); // overflow wraps instead
        // Skipping 5 from a two-element source yields nothing.
        assertFalse(d.iterator().hasNext());
        try {
            new DropSequence<>(src, -1);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("count must be non-negative, but was -1.", e.getMessage());
        }
        assertFalse(EmptySequence.instance.iterator().hasNext());
        assertSame(EmptySequence.instance, EmptySequence.instance.drop(4));
    }

    @Test
    public void builderRunsBlockPerIterator() {
        int[] runs = {0};
        Function2 block = (scope, cont) -> {
            runs[0]++;
            return ((SequenceScope) scope).yieldAll(Arrays.asList("a", "b").iterator(), (Continuation) cont);
        };
        SequenceIterable it = new SequenceIterable(new BuiltSequence(block));
        // Building the sequence runs nothing. Each iterator taken by the for loop in list starts
        // the block anew, hence two runs for two passes.
        assertEquals(0, runs[0]);
        assertEquals(Arrays.asList("a", "b"), list(it));
        assertEquals(Arrays.asList("a", "b"), list(it));
        assertEquals(2, runs[0]);
    }
}
