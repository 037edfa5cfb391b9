/*
 * DialogEvent carrying one int position; equality compares the position, the hash is the position
 * itself, and toString prints it.
 */
package app.ui.event;

public final class ScrollRecordingsToPositionEvent extends DialogEvent {
    public final int position;

    public ScrollRecordingsToPositionEvent(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrollRecordingsToPositionEvent)) {
            return false;
        }
        ScrollRecordingsToPositionEvent that = (ScrollRecordingsToPositionEvent) other;
        return this.position == that.position;
    }

    @Override
    public final int hashCode() {
        // Matches Integer.hashCode, so position 7 hashes to 7 and equal events hash alike.
        return this.position;
    }

    @Override
    public final String toString() {
        return "ScrollRecordingsToPosition(position=" + this.position + ")";
    }
}
