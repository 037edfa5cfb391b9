package app.history.ui;

import com.google.android.gms.internal.measurement.j1_2;

import j$.time.YearMonth;

public final class YearMonthClick extends j1_2 {
    public final YearMonth yearMonth;

    public YearMonthClick(YearMonth yearMonth) {
        super();
        // A null month is rejected here, because toggleMonth compares it against the entries of
        // the months list.
        z5.h.e(yearMonth, "yearMonth");
        this.yearMonth = yearMonth;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof YearMonthClick)) {
            return false;
        } else {
            YearMonthClick that = (YearMonthClick) other;
            return z5.h.a(this.yearMonth, that.yearMonth);
        }
    }

    public final int hashCode() {
        return this.yearMonth.hashCode();
    }

    public final String toString() {
        return "OnYearMonthClicked(yearMonth=" + this.yearMonth + ")";
    }
}
