/*
 * An InfoViewCommand carrying an int textId. It equals another only when that one is also a
 * ShowTempTextEvent with the same textId, so it never equals a ShowTextEvent.
 */
package app.home.screen;

public final class ShowTempTextEvent extends InfoViewCommand {
    public final int textId;

    public ShowTempTextEvent(int i) {
        this.textId = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowTempTextEvent)) {
            return false;
        }
        if (this.textId == ((ShowTempTextEvent) obj).textId) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.textId;
    }

    public final String toString() {
        return "ShowTempText(textId=" + this.textId + ")";
    }
}
