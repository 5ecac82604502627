/*
 * A bounded ring whose head index, tail index, frozen flag and closed flag share one long updated
 * by compare-and-set, so each offer or poll is a retry loop over a snapshot of that word.
 * Producers reserve a slot by advancing tail and then write to it. Consumers advance head and then
 * clear the slot. Freezing stops both, and nextArray then builds a buffer of double capacity with
 * the same items, using Placeholder objects for slots that were reserved but not yet written,
 * which late producers fill in.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// _state layout: head index in bits 0-29, tail index in bits 30-59, frozen flag in bit 60, closed flag in bit 61
public final class LockFreeRingBuffer<E> {
   public final int capacity;
   public final boolean singleConsumer;
   public final int mask;
   // accessed by name through NEXT_UPDATER
   private volatile Object _next;
   // accessed by name through STATE_UPDATER
   private volatile long _state;
   public AtomicReferenceArray array;
   public static final LockFreeRingBuffer.StateBits STATE_BITS = new LockFreeRingBuffer.StateBits((ConstructorTag)null);
   public static final Symbol REMOVE_FROZEN_MARKER = new Symbol("REMOVE_FROZEN");
   public static final AtomicReferenceFieldUpdater NEXT_UPDATER;
   public static final AtomicLongFieldUpdater STATE_UPDATER;

   public LockFreeRingBuffer(int capacity, boolean singleConsumer) {
      super();
      this.capacity = capacity;
      this.singleConsumer = singleConsumer;
      this.mask = capacity - 1;
      this._next = null;
      this._state = 0L;
      this.array = new AtomicReferenceArray<Object>(capacity);
      // Both indexes are kept in 30 bits, so mask may not exceed 2^30 - 1.
      if (this.mask > 1073741823) {
         throw new IllegalStateException("Check failed.");
      }

      // capacity must be a power of two
      if ((capacity & this.mask) != 0) {
         throw new IllegalStateException("Check failed.");
      }
   }

   public final LockFreeRingBuffer<E> nextArray(long state) {
      while(true) {
         LockFreeRingBuffer<E> next;
         // A thread that loses the compare-and-set discards its grown copy and returns the buffer
         // that was installed.
         if ((next = (LockFreeRingBuffer<E>)this._next) != null) {
            return next;
         }

         NEXT_UPDATER.compareAndSet(this, (Object)null, this.grow(state));
      }
   }

   // returns 0 when added, 1 when full or frozen, 2 when closed
   public final int offer(E element) {
      while(true) {
         long state = this._state;
         // 3458764513820540928 is bits 60 and 61 together, so a frozen or closed buffer rejects
         // the element and returns its state kind.
         if ((state & 3458764513820540928L) != 0L) {
            return STATE_BITS.stateKind(state);
         }

         int head = (int)(state & 1073741823L >> 0);
         int tail = (int)((state & 1152921503533105152L) >> 30);
         int mask = this.mask;
         // The buffer counts as full one slot early: with capacity 8, head 0 and tail 6, (6 + 2) &
         // 7 = 0 matches head, so at most capacity - 2 elements are held.
         if ((tail + 2 & mask) == (head & mask)) {
            return 1;
         }

         // With several consumers, a slot can still hold an element whose head advance has
         // happened but whose clearing has not.
         if (!this.singleConsumer && this.array.get(tail & mask) != null) {
            int capacity = this.capacity;
            // the slot is not cleared yet; keep trying only on large buffers that are at most half full
            if (capacity >= 1024 && (tail - head & 1073741823) <= capacity >> 1) {
               continue;
            }

            return 1;
         }

         int newTail = tail + 1 & 1073741823;
         if (STATE_UPDATER.compareAndSet(this, state, STATE_BITS.withTail(state, newTail))) {
            // Between the compare-and-set and this write the slot is null, which poll treats as
            // not yet written.
            this.array.set(tail & mask, element);
            LockFreeRingBuffer<E> current = this;

            // the buffer got frozen meanwhile: put the element into the following buffers as well
            while((current._state & 1152921504606846976L) != 0L) {
               // resolvePlaceholder returns the next buffer when that buffer held this index's
               // Placeholder, so the loop repeats if it is frozen too. It returns null when the
               // value was already copied.
               current = current.nextFromState().resolvePlaceholder(tail, element);
               if (current == null) {
                  break;
               }
            }

            return 0;
         }
      }
   }

   /**
    * Forces head to newHead after a failed poll compare-and-set and clears the slot. If the buffer
    * is frozen, it returns the next buffer instead so the caller repeats the skip there; otherwise
    * it returns null.
    */
   public final LockFreeRingBuffer<E> skip(int oldHead, int newHead) {
      long state;
      int head;
      do {
         state = this._state;
         head = (int)(state & 1073741823L >> 0);
         if ((state & 1152921504606846976L) != 0L) {
            return this.nextFromState();
         }
      } while(!STATE_UPDATER.compareAndSet(this, state, STATE_BITS.withHead(state, newHead)));

      this.array.set(head & this.mask, (Object)null);
      return null;
   }

   public final LockFreeRingBuffer<E> grow(long state) {
      LockFreeRingBuffer<E> next = new LockFreeRingBuffer<>(this.capacity * 2, this.singleConsumer);
      int tail = (int)((state & 1152921503533105152L) >> 30);
      // Copies the live range from head up to tail at the same logical indexes under the larger
      // mask; going from capacity 4 to 8, index 5 moves from slot 1 to slot 5.
      for(int index = (int)(state & 1073741823L >> 0); (index & this.mask) != (tail & this.mask); ++index) {
         Object value = this.array.get(this.mask & index);
         if (value == null) {
            value = new LockFreeRingBuffer.Placeholder(index);
         }

         next.array.set(next.mask & index, value);
      }

      // Only the frozen bit is cleared, so head, tail and the closed flag carry over.
      next._state = STATE_BITS.clearBits(state, 1152921504606846976L);
      return next;
   }

   public final LockFreeRingBuffer<E> resolvePlaceholder(int index, E element) {
      Object current = this.array.get(this.mask & index);
      boolean isPlaceholder;
      if (current instanceof LockFreeRingBuffer.Placeholder) {
         isPlaceholder = true;
      } else {
         isPlaceholder = false;
      }

      if (isPlaceholder) {
         LockFreeRingBuffer.Placeholder placeholder = (LockFreeRingBuffer.Placeholder)current;
         // The index check stops a producer from overwriting a Placeholder left for a different
         // logical index.
         if (placeholder.index == index) {
            this.array.set(index & this.mask, element);
            return this;
         }
      }

      return null;
   }

   public final boolean close() {
      long state;
      do {
         state = this._state;
         // An already closed buffer counts as success. A frozen buffer cannot be closed, so close
         // returns false.
         if ((state & 2305843009213693952L) != 0L) {
            return true;
         }

         if ((state & 1152921504606846976L) != 0L) {
            return false;
         }
      } while(!STATE_UPDATER.compareAndSet(this, state, state | 2305843009213693952L));

      return true;
   }

   public final long freeze() {
      long state;
      long frozen;
      do {
         state = this._state;
         if ((state & 1152921504606846976L) != 0L) {
            return state;
         }

         frozen = state | 1152921504606846976L;
      } while(!STATE_UPDATER.compareAndSet(this, state, frozen));

      return frozen;
   }

   public final Object poll() {
      while(true) {
         long state = this._state;
         if ((state & 1152921504606846976L) != 0L) {
            // The marker tells a frozen buffer apart from an empty one, which returns null.
            return REMOVE_FROZEN_MARKER;
         }

         int head = (int)(state & 1073741823L >> 0);
         int mask = this.mask;
         if (((int)((state & 1152921503533105152L) >> 30) & mask) == (head & mask)) {
            return null;
         }

         Object element = this.array.get(mask & head);
         // This is a reserved slot that has not been written yet: a single consumer reports
         // nothing to take, while several consumers spin until the element appears.
         if (element == null) {
            if (this.singleConsumer) {
               return null;
            }
            continue;
         }

         // A Placeholder at head means its producer has not yet filled the copy, so nothing is
         // returned.
         if (element instanceof LockFreeRingBuffer.Placeholder) {
            return null;
         }

         int newHead = head + 1 & 1073741823;
         if (STATE_UPDATER.compareAndSet(this, state, STATE_BITS.withHead(state, newHead))) {
            this.array.set(this.mask & head, (Object)null);
            return element;
         }

         // With one consumer, only a producer, freeze or close can change state, so the element
         // still belongs to this consumer and skip forces head forward.
         if (this.singleConsumer) {
            LockFreeRingBuffer<E> current = this;

            do {
               current = current.skip(head, newHead);
            } while(current != null);

            return element;
         }
      }
   }

   public final LockFreeRingBuffer<E> nextFromState() {
      return this.nextArray(this.freeze());
   }

   public final boolean isEmpty() {
      long state = this._state;
      int head = (int)(state & 1073741823L >> 0);
      return head == (int)((state & 1152921503533105152L) >> 30);
   }

   public final int size() {
      long state = this._state;
      int tail = (int)((state & 1152921503533105152L) >> 30);
      // Masking the difference handles wraparound: head 1073741822 and tail 1 give a size of 3.
      return tail - (int)(state & 1073741823L >> 0) & 1073741823;
   }

   static {
      NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeRingBuffer.class, Object.class, "_next");
      STATE_UPDATER = AtomicLongFieldUpdater.newUpdater(LockFreeRingBuffer.class, "_state");
   }

   public static final class StateBits {

      public StateBits() {
      }

      public StateBits(ConstructorTag tag) {
         this();
      }

      public final long withTail(long state, int tail) {
         long cleared = this.clearBits(state, 1152921503533105152L);
         return cleared | (long)tail << 30;
      }

      /**
       * Called only when a flag is set. Closed takes priority and gives 2; otherwise frozen gives
       * 1.
       */
      public final int stateKind(long state) {
         int kind;
         if ((state & 2305843009213693952L) != 0L) {
            kind = 2;
         } else {
            kind = 1;
         }

         return kind;
      }

      public final long withHead(long state, int head) {
         long cleared = this.clearBits(state, 1073741823L);
         return cleared | (long)head << 0;
      }

      public final long clearBits(long state, long bits) {
         return state & ~bits;
      }
   }

   /**
    * Stands in a grown buffer for a slot that was reserved but not yet written, tagged with its
    * logical index.
    */
   public static final class Placeholder {
      public final int index;

      public Placeholder(int index) {
         super();
         this.index = index;
      }
   }
}
