/*
 * Stateless select-all event, used through INSTANCE. Every instance compares equal, and all
 * instances share one fixed hash code to stay consistent with that.
 */
package app.ui.event;

public final class OnSelectAllClicked extends d3.g_2 {
    public static final OnSelectAllClicked INSTANCE = new OnSelectAllClicked();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnSelectAllClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 67080999;
    }

    @Override
    public final String toString() {
        return "OnSelectAllClicked";
    }
}
