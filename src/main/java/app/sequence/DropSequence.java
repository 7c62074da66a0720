/*
 * Lazily skips the first count elements of a wrapped sequence. Each iterator discards the skipped
 * elements only when hasNext or next is first called, then passes the rest through unchanged. drop
 * adds a further skip to the same inner sequence instead of stacking one wrapper per call.
 */
package app.sequence;

import java.util.Iterator;

public final class DropSequence<T> implements Sequence<T>, DroppableSequence<T>
{

    public final  Sequence<T>  sequence;
    public final  int  count;

    /**
     * The fields are assigned before the check, so a negative count throws
     * IllegalArgumentException after assignment. A count of zero yields the wrapped elements
     * unchanged.
     */
    public DropSequence (Sequence<? extends T> sequence, int count) {
        this.sequence = (Sequence<T>) sequence;
        this.count = count;
        if (!(count >= 0)) {
            String message = "count must be non-negative, but was " + count + ".";
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public Sequence<T> drop(int n) {
        int i = count;
        // For example, count 3 followed by drop(2) gives a single DropSequence over the inner
        // sequence with count 5.
        int it = i + n;
        // a negative sum means the count overflowed, so this sequence is wrapped instead
        return (it < 0) ? new DropSequence<>(this, n) :
                new DropSequence<>(sequence, it);
    }

    @Override
    public Iterator<T> iterator() {
        return (Iterator<T>)new Iterator<T>(){

            public final Iterator<T> iterator = sequence.iterator();
            // Each iterator has its own counter, so every pass skips afresh. The counter reaches
            // zero after the first skip and stays there.
            public int remaining = count;

            @Override
            public boolean hasNext() {
                // If the source ends early, remaining stays above zero and hasNext reports false.
                while (remaining > 0 && iterator.hasNext()) {
                    iterator.next();
                    remaining--;
                }
                return iterator.hasNext();
            }

            @Override
            public T next() {
                while (remaining > 0 && iterator.hasNext()) {
                    iterator.next();
                    remaining--;
                }
                // When nothing is left after skipping, this throws whatever the source iterator
                // throws.
                return iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
