/*
 * A sequence that can return a view of itself with a further number of elements skipped.
 */
package app.sequence;

public interface DroppableSequence<T> extends Sequence<T>
{
    Sequence<T> drop(int p0);
}
