/*
 * A sequence view that keeps the elements for which the predicate returns false, because sendWhen
 * is fixed at false. The filtering itself runs lazily inside each FilteredIterator.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class FilteredSequence<T> implements Sequence<T>
{
    public final Sequence<T> sequence;
    // elements are kept when the predicate returns this value
    public final boolean sendWhen;

    public FilteredSequence(Sequence<T> sequence, Function1 predicate) {
        this.sequence = sequence;
        // The only constructor sets false here, so the predicate marks the elements to leave out.
        this.sendWhen = false;
        this.predicate = predicate;
    }

    @Override
    public Iterator<T> iterator() {
        return (Iterator<T>)new FilteredIterator(this);
    }

    public final Function1<T, Boolean> predicate;
}
