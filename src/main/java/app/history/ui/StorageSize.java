/*
 * Value pair of a current and an available size, compared field by field; it is the type carried
 * by the view model's pending-message flow.
 */
package app.history.ui;

public final class StorageSize {
    public final long currentSize;
    public final long availableSize;

    public StorageSize(long currentSize, long availableSize) {
        this.currentSize = currentSize;
        this.availableSize = availableSize;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StorageSize)) {
            return false;
        } else {
            StorageSize that = (StorageSize) other;
            if (this.currentSize != that.currentSize) {
                return false;
            } else {
                return this.availableSize == that.availableSize;
            }
        }
    }

    public final int hashCode() {
        // Folds each long into an int by XOR of its high and low halves, then combines them as
        // current * 31 + available. Example: current 1 and available 0 give 31.
        return (int) (this.currentSize ^ this.currentSize >>> 32) * 31 + (int) (this.availableSize ^ this.availableSize >>> 32);
    }

    public final String toString() {
        return "StorageSize(currentSize=" + this.currentSize + ", availableSize=" + this.availableSize + ")";
    }
}
