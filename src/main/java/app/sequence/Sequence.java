/*
 * A source of elements that hands out an iterator for each pass over them.
 */
package app.sequence;

import java.util.Iterator;

public interface Sequence<T>
{

    Iterator<T> iterator();
}
