/*
 * Cancellation handler that cancels one slot of a SlotSegment, the segment and slot index fixed at
 * construction; the throwable passed to cancel is not used.
 */
package unnamed;

public final class CancelSemaphoreHandler extends CancellationHandler {
    public final SlotSegment segment;
    public final int slotIndex;

    public CancelSemaphoreHandler(SlotSegment segment, int slotIndex) {
        this.segment = segment;
        this.slotIndex = slotIndex;
    }

    @Override
    public void cancel(Throwable th) {
        segment.cancel(slotIndex);
    }

    @Override
    public String toString() {
        return "CancelSemaphoreAcquisitionHandler[" + segment + ", " + slotIndex + ']';
    }

    @Override
    public Object invoke(Object o) {
        this.cancel((Throwable) o);
        return UnitValue.INSTANCE;
    }


}
