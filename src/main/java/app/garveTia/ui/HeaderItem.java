/*
 * A list row that marks the start of one date's recordings and is identified only by that date:
 * equals and hashCode both use the date. The constructor rejects a null date through
 * checkNotNullParameter before storing it.
 */
package app.garveTia.ui;

import java.time.LocalDate;

public final class HeaderItem extends ListItem {
    public final LocalDate date;

    public HeaderItem(LocalDate date2) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date2, "date");
        this.date = date2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderItem)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.date, ((HeaderItem) obj).date);
    }

    @Override
    public final int hashCode() {
        return this.date.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Header(date=");
        stringBuilder.append(this.date);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
