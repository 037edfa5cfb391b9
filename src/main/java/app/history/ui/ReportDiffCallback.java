package app.history.ui;

import java.util.ArrayList;

import app.sleep.entity.Report;

import j$.time.YearMonth;

/**
 * Diff callback for the history list. With enabled false, both lists report size 0, so no change
 * is diffed.
 */
public final class ReportDiffCallback extends y1.b_2 {
    public final ArrayList oldItems;
    public final ArrayList newItems;
    public final boolean enabled;

    public ReportDiffCallback(ArrayList oldItems, ArrayList newItems, boolean enabled) {
        super();
        z5.h.e(oldItems, "oldItems");
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.enabled = enabled;
    }

    @Override
    public final boolean a(int oldItemPosition, int newItemPosition) {
        Object o = oldItems.get(oldItemPosition);
        Object n = newItems.get(newItemPosition);

        return z5.h.a(o, n);
    }

    @Override
    public final boolean c(int oldItemPosition, int newItemPosition) {
        ListItem oldItem = (ListItem) oldItems.get(oldItemPosition);
        ListItem newItem = (ListItem) newItems.get(newItemPosition);

        if (oldItem instanceof HeaderItem && newItem instanceof HeaderItem) {
            YearMonth oldYearMonth = ((HeaderItem) oldItem).yearMonth;
            YearMonth newYearMonth = ((HeaderItem) newItem).yearMonth;

            return z5.h.a(oldYearMonth, newYearMonth);
        }

        if (oldItem instanceof ReportListItem && newItem instanceof ReportListItem) {
            Report oldReport = ((ReportListItem) oldItem).report.report;
            Report newReport = ((ReportListItem) newItem).report.report;

            return oldReport.id == newReport.id;
        }

        return false;
    }

    @Override
    public final int j() {
        // Gated by enabled, the same as k, so the two reported sizes always agree.
        if (enabled) {
            return newItems.size();
        } else {
            return 0;
        }
    }

    @Override
    public final int k() {
        if (enabled) {
            return oldItems.size();
        } else {
            return 0;
        }
    }
}
