/*
 * Iterates over a FilteredSequence by looking one element ahead. calcNext pulls source elements
 * until it finds one whose predicate result equals the owner's sendWhen flag, then caches that
 * element in nextItem and sets nextState. hasNext and next compute only while the state is -1, so
 * repeated hasNext calls consume no extra source elements.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteredIterator implements Iterator
{
    public Object nextItem;
    public final FilteredSequence owner;
    public final Iterator iterator;

    // -1: not computed yet, 0: no more elements, 1: nextItem holds the next element
    public int nextState;

    public FilteredIterator(FilteredSequence owner) {
        this.owner = owner;
        // The source iterator is created once, here, so this iterator walks the owner's sequence
        // from its start.
        this.iterator = this.owner.sequence.iterator();
        this.nextState = -1;
    }

    /**
     * Elements the predicate rejects are consumed and lost. The loop ends with state 0 once the
     * source is exhausted.
     */
    public final void calcNext() {
        while (true) {
            if (!this.iterator.hasNext()) {
                this.nextState = 0;
                return;
            }
            Object element = this.iterator.next();
            // The predicate must return a Boolean; a null result would throw NullPointerException
            // on unboxing.
            if (((Boolean) this.owner.predicate.invoke(element)).booleanValue() == this.owner.sendWhen) {
                this.nextItem = element;
                this.nextState = 1;
                return;
            }
        }
    }

    @Override
    public boolean hasNext() {
        if (this.nextState == -1) {
            calcNext();
        }
        return this.nextState == 1;
    }

    @Override
    public Object next() {
        if (this.nextState == -1) {
            calcNext();
        }
        if (this.nextState != 0) {
            Object object = this.nextItem;
            // Clearing the cache drops the reference to the returned element. Resetting the state
            // to -1 makes the next call look ahead again.
            this.nextItem = null;
            this.nextState = -1;
            return object;
        }
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
