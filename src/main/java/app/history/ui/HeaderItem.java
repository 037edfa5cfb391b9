/*
 * List row that opens one month's group. Equality and the hash depend only on yearMonth, so a diff
 * treats two headers for the same month as the same row.
 */
package app.history.ui;

import java.time.YearMonth;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem extends ListItem {
    public final YearMonth yearMonth;

    public HeaderItem(YearMonth yearMonth) {
        super();
        // A null month is rejected here, so hashCode and equals never dereference null.
        Intrinsics.checkNotNullParameter(yearMonth, "yearMonth");
        this.yearMonth = yearMonth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.yearMonth, ((HeaderItem) obj).yearMonth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.yearMonth.hashCode();
    }

    @Override
    public final String toString() {
        // Text form used for debugging output, e.g. "Header(yearMonth=2024-03)".
        return "Header(yearMonth=" + this.yearMonth + ")";
    }
}
