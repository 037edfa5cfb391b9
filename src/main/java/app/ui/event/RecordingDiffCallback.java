/*
 * Supplies DiffUtil with an old and a new list so it can work out the smallest set of adapter
 * updates. Item identity is decided by id: Recording ids in mode 0, and in any other mode, report
 * ids or recording ids of trash entries of the same kind. Content equality is Kotlin equality of
 * the two elements. The old list is held by reference, so the caller must compute the diff before
 * changing that list.
 */
package app.ui.event;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import app.sleep.entity.Recording;
import app.sleep.entity.Report;
import kotlin.jvm.internal.Intrinsics;
import app.trash.RecordingItem;
import app.trash.ReportItem;
import app.trash.TrashItem;

/** Compares recordings (mode 0) or trash entries (any other mode). */
public final class RecordingDiffCallback extends DiffUtil.Callback {
    /**
     * 0 selects Recording comparison; any other value makes both lists be read as TrashItem
     * elements.
     */
    public final int mode;
    public final ArrayList oldItems;
    public final List newItems;

    public RecordingDiffCallback(ArrayList oldItems, List newItems, int mode) {
        this.mode = mode;
        Intrinsics.checkNotNullParameter(oldItems, "oldItems");
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        // Intrinsics.areEqual is true for two nulls and otherwise calls equals, so this check is
        // only as exact as the element classes' equals.
        return Intrinsics.areEqual(this.oldItems.get(oldPosition), this.newItems.get(newPosition));
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        if (this.mode == 0) {
            // In mode 0 both lists must hold Recording elements; any other element type fails the
            // cast with ClassCastException.
            return ((Recording) this.oldItems.get(oldPosition)).id == ((Recording) this.newItems.get(newPosition)).id;
        }
        TrashItem trashItem = (TrashItem) this.oldItems.get(oldPosition);
        TrashItem trashItem2 = (TrashItem) this.newItems.get(newPosition);
        // A report entry and a recording entry never count as the same item, even with equal ids;
        // mixed kinds fall through to false.
        if (trashItem instanceof ReportItem && trashItem2 instanceof ReportItem) {
            Report report = ((ReportItem) trashItem).report.report;
            Report report2 = ((ReportItem) trashItem2).report.report;
            if (report.id == report2.id) {
                return true;
            }
        } else if (trashItem instanceof RecordingItem && trashItem2 instanceof RecordingItem && ((RecordingItem) trashItem).recording.id == ((RecordingItem) trashItem2).recording.id) {
            return true;
        }
        return false;
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }
}
