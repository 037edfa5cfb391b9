/*
 * Keeps one segment of semaphore slots in an atomic array of fixed size. On cancellation it writes
 * the shared CANCELLED marker into the slot and calls the inherited onSlotCancelled.
 */
package app.semaphore;

import app.concurrent.Segment;
import app.coroutines.ExecutionContext;
import app.marker.Marker;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends Segment {

    /**
     * Has one slot per index below Semaphores.SEGMENT_SIZE, the same value getSize reports.
     */
    public final AtomicReferenceArray slots = new AtomicReferenceArray<>(Semaphores.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int getSize() {
        return Semaphores.SEGMENT_SIZE;
    }

    // Marks the slot as cancelled and lets the segment account for it.
    @Override
    public final void onCancellation(int index, ExecutionContext context) {
        Marker cancelled = Semaphores.CANCELLED;
        slots.set(index, cancelled);
        onSlotCancelled();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + "]";
    }
}
