/*
 * A single shared sequence with no elements. Its iterator is Kotlin's empty iterator, and drop
 * hands back the same instance.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

public final class EmptySequence implements Sequence, DroppableSequence
{

    public static final EmptySequence instance;

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public Sequence drop(int n) {
        // Dropping from an empty sequence is still empty, whatever n is.
        return (Sequence)instance;
    }

    static {
        EmptySequence emptySequence = new EmptySequence();
        instance = emptySequence;
    }
}
