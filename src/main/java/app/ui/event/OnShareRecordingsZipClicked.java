/*
 * Stateless event for sharing recordings as a zip, used through INSTANCE. equals accepts any
 * instance of the class, and hashCode returns one constant to match.
 */
package app.ui.event;

public final class OnShareRecordingsZipClicked extends d3.g_2 {
    public static final OnShareRecordingsZipClicked INSTANCE = new OnShareRecordingsZipClicked();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnShareRecordingsZipClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2143042146;
    }

    @Override
    public final String toString() {
        return "OnShareRecordingsZipClicked";
    }
}
