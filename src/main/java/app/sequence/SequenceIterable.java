/*
 * Adapts a Sequence to Java's Iterable so it can drive for-each loops, passing each iterator()
 * call straight to the sequence.
 */
package app.sequence;

import java.util.Iterator;

public final class SequenceIterable implements Iterable<Object> {

   public final Sequence sequence;

   @Override
   public Iterator<Object> iterator() {
      return sequence.iterator();
   }


   public SequenceIterable(Sequence sequence) {
      this.sequence = sequence;
   }
}
