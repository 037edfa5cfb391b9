/*
 * Stateless event for sharing recordings, used through INSTANCE. equals accepts any instance of
 * the class, and hashCode returns one constant to stay consistent with that.
 */
package app.ui.event;

public final class OnShareRecordingsClicked extends d3.g_2 {
    public static final OnShareRecordingsClicked INSTANCE = new OnShareRecordingsClicked();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnShareRecordingsClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 214676747;
    }

    @Override
    public final String toString() {
        return "OnShareRecordingsClicked";
    }
}
