/*
 * Adapts one existing iterator as a sequence. Every iterator() call returns that same object, so
 * the elements can be walked only once.
 */
package app.sequence;

import java.util.Iterator;

public final class IteratorSequence implements Sequence<Object> {

   public final Iterator iterator;

   @Override
   public Iterator<Object> iterator() {
      return iterator;
   }


   public IteratorSequence(Iterator iterator) {
      this.iterator = iterator;
   }
}
