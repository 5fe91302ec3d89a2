/*
 * Immutable holder of two long values; note the constructor takes the second value before the
 * first.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary.template;

public final class LongPair {
   private final long second;
   private final long first;

   public LongPair(long second, long first) {
      this.second = second;
      this.first = first;
   }

   public final long getSecond() {
      return this.second;
   }

   public final long getFirst() {
      return this.first;
   }
}
