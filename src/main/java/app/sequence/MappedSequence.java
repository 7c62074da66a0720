/*
 * Lazily applies a transformer to each element of a wrapped sequence as it is read. Each
 * iterator() call starts a new pass over the source, and nothing is transformed until next is
 * called.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class MappedSequence<T, R> implements Sequence<R>
{
    public final Sequence<T> sequence;
    public final Function1<T, R> transformer;

    /**
     * These casts only narrow the wildcard types; they are unchecked and do nothing at runtime.
     */
    public MappedSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }


    @Override
    public Iterator<R> iterator() {
        return (Iterator<R>)new Iterator<R>(){

            public final Iterator<T> iterator = sequence.iterator();

            @Override
            public R next() {
                // The transformer runs once per next call. hasNext delegates to the source without
                // invoking it, so asking hasNext repeatedly transforms nothing.
                return transformer.invoke(this.iterator.next());
            }

            @Override
            public boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };

    }
}
