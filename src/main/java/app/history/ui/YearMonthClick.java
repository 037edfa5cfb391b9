/*
 * Event carrying a tapped year-month; the view model adds that month to its month list, or removes
 * it if it is already there. The constructor rejects null, so hashCode always has a value to hash.
 */
package app.history.ui;

import history.HistoryEvent;

import java.time.YearMonth;

public final class YearMonthClick extends HistoryEvent {
    public final YearMonth yearMonth;

    public YearMonthClick(YearMonth yearMonth) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(yearMonth, "yearMonth");
        this.yearMonth = yearMonth;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof YearMonthClick)) {
            return false;
        } else {
            YearMonthClick that = (YearMonthClick) other;
            // Uses YearMonth equality, so two events for the same year and month are equal even
            // when they hold different objects.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.yearMonth, that.yearMonth);
        }
    }

    public final int hashCode() {
        return this.yearMonth.hashCode();
    }

    public final String toString() {
        return "OnYearMonthClicked(yearMonth=" + this.yearMonth + ")";
    }
}
