package state;

import app.sort.RemoveItemEvent;

import android.os.Parcel;
import android.os.Parcelable;

/** A container for saved state. */
public abstract class SavedState implements Parcelable {
    /**
     * Marker for "no parent state". A parent state is never null in memory, and EMPTY_STATE is
     * never written to a parcel.
     */
    public static final EmptyState EMPTY_STATE = new EmptyState();
    public final Parcelable superState;

    public SavedState() {
        this.superState = null;
    }

    /** Stores the given parent state; the empty marker is kept as null. */
    public SavedState(Parcelable superState) {
        // Callers with no parent state pass EMPTY_STATE, not null.
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    /** Constructor used when reading from a parcel. Reads the state of the superclass. */
    public SavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // A null read from the parcel maps back to the marker, so an instance can be written and
        // read back without changing it.
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }

    public static final Creator<SavedState> CREATOR =
            new RemoveItemEvent(8);
}
