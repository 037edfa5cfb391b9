/*
 * Adds no fields of its own: both constructors hand their arguments to PictureSavedState, and
 * CREATOR is a StateCreator built with 5.
 */
package state2;

import creator.StateCreator;

import tag.picture.PictureSavedState;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateImpl extends PictureSavedState {

    public static final Parcelable.Creator<SavedStateImpl> CREATOR =
            new StateCreator(5);

    public SavedStateImpl(Parcel source) {
        super(source);
    }

    public SavedStateImpl(String picturePath, String caption) {
        super(picturePath, caption);
    }
}
