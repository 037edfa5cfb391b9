/*
 * DiffUtil callback over two lists of history rows. Two rows are the same item when both are
 * headers of one year-month or both are reports with one id. Their contents match when equals says
 * so. With enabled false, both lists report size 0, so no diffing happens.
 */
package app.history.ui;

import java.util.ArrayList;

import app.sleep.entity.Report;

import java.time.YearMonth;

public final class ReportDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
    public final ArrayList oldItems;
    public final ArrayList newItems;
    public final boolean enabled;

    public ReportDiffCallback(ArrayList oldItems, ArrayList newItems, boolean enabled) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItems, "oldItems");
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.enabled = enabled;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object o = oldItems.get(oldItemPosition);
        Object n = newItems.get(newItemPosition);

        return kotlin.jvm.internal.Intrinsics.areEqual(o, n);
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ListItem oldItem = (ListItem) oldItems.get(oldItemPosition);
        ListItem newItem = (ListItem) newItems.get(newItemPosition);

        if (oldItem instanceof HeaderItem && newItem instanceof HeaderItem) {
            YearMonth oldYearMonth = ((HeaderItem) oldItem).yearMonth;
            YearMonth newYearMonth = ((HeaderItem) newItem).yearMonth;

            return kotlin.jvm.internal.Intrinsics.areEqual(oldYearMonth, newYearMonth);
        }

        if (oldItem instanceof ReportItem && newItem instanceof ReportItem) {
            Report oldReport = ((ReportItem) oldItem).report.report;
            Report newReport = ((ReportItem) newItem).report.report;

            // Compares ids with ==, so a report whose other fields changed is still the same row,
            // and DiffUtil then asks areContentsTheSame.
            return oldReport.id == newReport.id;
        }

        // A header against a report row, or any other pairing of row types, is never the same
        // item.
        return false;
    }

    @Override
    public final int getNewListSize() {
        if (enabled) {
            return newItems.size();
        } else {
            // With enabled false DiffUtil sees two empty lists and reports no changes, so the
            // position methods above are never called.
            return 0;
        }
    }

    @Override
    public final int getOldListSize() {
        if (enabled) {
            return oldItems.size();
        } else {
            return 0;
        }
    }
}
