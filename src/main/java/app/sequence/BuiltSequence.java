package app.sequence;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

import java.util.Iterator;

/**
 * Elements come from running block. Each iterator() call runs the block again.
 */
public final class BuiltSequence implements Sequence<Object>
{
    public final Function2 block;

    @Override
    public Iterator<Object> iterator() {
        Function2 block = this.block;
        // A fresh iterator per call, so separate iterations share no state.
        // the stdlib's iterator builder makes the iterator both the receiver of the block and the
        // continuation it resumes
        Iterator<Object> iterator = SequencesKt.iterator(block);
        return iterator;
    }

    public BuiltSequence(Function2 block) { this.block = block; }
}
