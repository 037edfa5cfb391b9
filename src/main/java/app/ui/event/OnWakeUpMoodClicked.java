/*
 * Stateless wake-up-mood click event, used through INSTANCE. Every instance compares equal and
 * returns the same constant hash code.
 */
package app.ui.event;

public final class OnWakeUpMoodClicked extends d3.g_2 {
    public static final OnWakeUpMoodClicked INSTANCE = new OnWakeUpMoodClicked();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnWakeUpMoodClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 964644652;
    }

    @Override
    public final String toString() {
        return "OnWakeUpMoodClicked";
    }
}
