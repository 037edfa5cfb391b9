/*
 * Parcelable saved state for a drawer layout: the open drawer's gravity and four lock-mode fields.
 * The Parcel constructor reads the five ints in the same order that writeToParcel writes them
 * after the superclass state, so the two must change together. CREATOR comes from ParcelCreator
 * with code 9.
 */
package drawer;

import app.sort.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import Y.AbsSavedState;

public final class DrawerSavedState extends AbsSavedState {
    public static final Creator<DrawerSavedState> CREATOR = new ParcelCreator(9);
    public int lockModeEnd;
    public int lockModeLeft;
    public int lockModeRight;
    public int lockModeStart;
    public int openDrawerGravity = 0;

    public DrawerSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.openDrawerGravity = in.readInt();
        this.lockModeLeft = in.readInt();
        this.lockModeRight = in.readInt();
        this.lockModeStart = in.readInt();
        this.lockModeEnd = in.readInt();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.openDrawerGravity);
        dest.writeInt(this.lockModeLeft);
        dest.writeInt(this.lockModeRight);
        dest.writeInt(this.lockModeStart);
        dest.writeInt(this.lockModeEnd);
    }

    public DrawerSavedState(Parcelable superState) {
        // When built from a superclass state, every field starts at 0 until it is set.
        super(superState);
    }
}
