/*
 * Event value naming a date and a list position, compared, hashed and printed by both fields.
 */
package app.garveTia.ui;

import java.time.LocalDate;
import app.common.AtomicHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PlayButtonClicked extends AtomicHelper {
    public final LocalDate date;
    public final int position;

    public PlayButtonClicked(LocalDate date, int position) {
        super();
        // date must be non-null, which hashCode depends on; position is stored unchecked, so -1 or
        // any other int is kept.
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayButtonClicked)) {
            return false;
        }
        PlayButtonClicked playButtonClicked = (PlayButtonClicked) other;
        return Intrinsics.areEqual(this.date, playButtonClicked.date) && this.position == playButtonClicked.position;
    }

    @Override
    public final int hashCode() {
        // Hash is date hash times 31 plus position; e.g. date hash 10 and position 2 give 312.
        return (this.date.hashCode() * 31) + this.position;
    }

    @Override
    public final String toString() {
        LocalDate localDate = this.date;
        int i = this.position;
        StringBuilder sb = new StringBuilder();
        // The printed label is OnPlayButtonClicked, not the class name.
        sb.append("OnPlayButtonClicked(date=");
        sb.append(localDate);
        sb.append(", position=");
        sb.append(i);
        sb.append(")");
        return sb.toString();
    }
}
