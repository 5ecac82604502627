/*
 * Builds shared flows after checking their buffer settings, and fuses a flow with a context only
 * when a channel is needed. It also reads and writes the slots of a circular buffer array by
 * masking a long index. createSharedFlow$default fills in omitted arguments from a bit mask before
 * delegating.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;

public final class SharedFlowFactory {
   public static final ResultMarker NO_VALUE = new ResultMarker("NO_VALUE");

   public static final <T> LillliIl<T> createSharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
      boolean valid;
      if (replay >= 0) {
         valid = true;
      } else {
         valid = false;
      }

      if (!valid) {
         String message = "replay cannot be negative, but was " + replay;
         throw new IllegalArgumentException(message.toString());
      }

      if (extraBufferCapacity >= 0) {
         valid = true;
      } else {
         valid = false;
      }

      if (!valid) {
         String message = "extraBufferCapacity cannot be negative, but was " + extraBufferCapacity;
         throw new IllegalArgumentException(message.toString());
      }

      // With no replay and no extra capacity there is nothing to drop from, so only SUSPEND is
      // allowed. For example, replay 0, extra 0 and DROP_OLDEST throw.
      if (replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == BufferOverflow.SUSPEND) {
         valid = true;
      } else {
         valid = false;
      }

      if (!valid) {
         String message = "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + onBufferOverflow;
         throw new IllegalArgumentException(message.toString());
      }

      // For example, replay Integer.MAX_VALUE plus extra 1 wraps to a negative int and is clamped
      // back to Integer.MAX_VALUE.
      int bufferCapacity = extraBufferCapacity + replay;
      // the sum may overflow int
      if (bufferCapacity < 0) {
         bufferCapacity = Integer.MAX_VALUE;
      }

      return new SharedFlowImpl<>(replay, bufferCapacity, onBufferOverflow);
   }

   public static LillliIl createSharedFlow$default(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask, Object marker) {
      // Bit 1 sets replay to 0, bit 2 sets extraBufferCapacity to 0 and bit 4 sets
      // onBufferOverflow to SUSPEND. marker is not read.
      if ((mask & 1) != 0) {
         replay = 0;
      }

      if ((mask & 2) != 0) {
         extraBufferCapacity = 0;
      }

      if ((mask & 4) != 0) {
         onBufferOverflow = BufferOverflow.SUSPEND;
      }

      return createSharedFlow(replay, extraBufferCapacity, onBufferOverflow);
   }

   public static final <T> u4e28Llllu4e28l1<T> fuse(ValueHolder<? extends T> flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      // The flow itself is returned, ignoring context, only when capacity is 0 or -3 and the
      // strategy is SUSPEND. Any other capacity or strategy wraps it in ChannelFlowImpl.
      if (capacity != 0 && capacity != -3 || onBufferOverflow != BufferOverflow.SUSPEND) {
         return new ChannelFlowImpl<>(flow, context, capacity, onBufferOverflow);
      }
      return (u4e28Llllu4e28l1<T>) flow;
   }

   public static final Object getSlot(Object[] $this$getSlot, long index) {
      return readSlot($this$getSlot, index);
   }

   public static final void putSlot(Object[] $this$putSlot, long index, Object value) {
      writeSlot($this$putSlot, index, value);
   }

   // the index wraps around by masking with length - 1
   public static final void writeSlot(Object[] $this$writeSlot, long index, Object value) {
      $this$writeSlot[(int)index & $this$writeSlot.length - 1] = value;
   }

   public static final Object readSlot(Object[] $this$readSlot, long index) {
      // Uses the same masking as writeSlot, so with length 8 and index 10 it reads slot 10 & 7 =
      // 2. The wrap is exact only for power-of-two lengths.
      Object slot = $this$readSlot[(int)index & $this$readSlot.length - 1];
      return slot;
   }
}
