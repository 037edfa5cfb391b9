/*
 * History list row that holds a title and a value of any type, with value equality over both
 * fields.
 */
package app.history.ui;

public final class Statistic extends HistoryListItem {
    public final String title;
    public final Object value;

    public Statistic(Object value, String title) {
        this.title = title;
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Statistic)) {
            return false;
        } else {
            Statistic that = (Statistic) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else {
                // Intrinsics.areEqual treats two nulls as equal, so a null value matches only
                // another null value.
                return kotlin.jvm.internal.Intrinsics.areEqual(this.value, that.value);
            }
        }
    }

    public final int hashCode() {
        int titleHash = this.title.hashCode();
        Object value = this.value;
        int valueHash;
        if (value == null) {
            valueHash = 0;
        } else {
            valueHash = value.hashCode();
        }

        // Combines the two hashes as titleHash * 31 + valueHash, with a null value counting as 0.
        // Example: title hash 2 and a null value give 62. The int arithmetic wraps on overflow.
        return titleHash * 31 + valueHash;
    }

    public final String toString() {
        return "Statistic(title=" + this.title + ", value=" + this.value + ")";
    }
}
