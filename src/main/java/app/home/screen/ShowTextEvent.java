/*
 * An InfoViewCommand carrying an int textId, equal only to another ShowTextEvent with the same id.
 * Its hash is textId itself, so a ShowTempTextEvent with the same id still differs by equals.
 */
package app.home.screen;

public final class ShowTextEvent extends InfoViewCommand {
    public final int textId;

    public ShowTextEvent(int i) {
        this.textId = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowTextEvent)) {
            return false;
        }
        if (this.textId == ((ShowTextEvent) obj).textId) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.textId;
    }

    public final String toString() {
        return "ShowText(textId=" + this.textId + ")";
    }
}
