/*
 * Holds one picture: its type, MIME type, description, width, height, color depth, color count and
 * raw bytes. parse() reads these from a byteBuffer in a fixed order. writeToParcel() and the
 * Parcel constructor write and read the same eight fields in matching order, and b() passes only
 * the type and the bytes to output.a(). equals() and hashCode() cover all eight fields and compare
 * the byte array by content.
 */
package tag.picture;

import a4.d_2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import util.HashUtils;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import app.settings.model.D_2;
import app.settings.model.F_2;
import app.settings.model.H_2;

import x0.n_2;
import x0.t_2;

public final class PictureFrame implements F_2 {

    public static final Parcelable.Creator<PictureFrame> CREATOR = new ParcelCreator(7);
    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int colorDepth;
    public final int colorCount;
    public final byte[] pictureData;

    public PictureFrame(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.pictureData = pictureData;
    }

    public static PictureFrame parse(n_2 byteBuffer) {
        // The first value read, held in position, becomes pictureType. Each r() call takes as its
        // first argument the value g() returns just before it.
        int position = byteBuffer.g();
        // The MIME type goes through H_2.h before it is stored; the description is stored as read.
        String mimeType = H_2.h(byteBuffer.r(byteBuffer.g(), d_2.a));
        String description = byteBuffer.r(byteBuffer.g(), d_2.c);
        int width = byteBuffer.g();
        int height = byteBuffer.g();
        int colorDepth = byteBuffer.g();
        int colorCount = byteBuffer.g();
        int pictureDataLength = byteBuffer.g();
        // The data length read just above decides how many bytes follow.
        byte[] pictureData = readPictureData(byteBuffer, pictureDataLength);
        return new PictureFrame(position, mimeType, description, width, height, colorDepth, colorCount, pictureData);
    }

    private static byte[] readPictureData(n_2 byteBuffer, int length) {
        // A negative length is rejected with IllegalArgumentException before anything is
        // allocated.
        if (length < 0) {
            throw new IllegalArgumentException("Invalid picture data length: " + length);
        }
        // Read in chunks so that memory grows only with the data actually present
        byte[] chunk = new byte[Math.min(length, 8192)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
        int remaining = length;
        // For example, length 20000 reads 8192, 8192 and 3616 bytes. Length 0 makes an empty
        // chunk, skips the loop and returns an empty array.
        while (remaining > 0) {
            int count = Math.min(remaining, chunk.length);
            // e() fills chunk from offset 0 with count bytes, which are copied to out before the
            // chunk is reused.
            byteBuffer.e(chunk, 0, count);
            out.write(chunk, 0, count);
            remaining -= count;
        }
        return out.toByteArray();
    }

    @Override
    public final void b(D_2 output) {
        output.a(this.pictureType, this.pictureData);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PictureFrame.class == obj.getClass()) {
            PictureFrame pictureFrame = (PictureFrame) obj;
            // The class must match exactly. pictureData is compared by content with Arrays.equals,
            // in line with Arrays.hashCode in hashCode().
            if (this.pictureType == pictureFrame.pictureType && this.mimeType.equals(pictureFrame.mimeType) && this.description.equals(pictureFrame.description) && this.width == pictureFrame.width && this.height == pictureFrame.height && this.colorDepth == pictureFrame.colorDepth && this.colorCount == pictureFrame.colorCount && Arrays.equals(this.pictureData, pictureFrame.pictureData)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from (527 + pictureType) * 31; pictureType 3 gives 16430. HashUtils.addHash then
        // folds in the two strings, and width, height, colorDepth and colorCount are each added
        // and multiplied by 31 in turn.
        int hash = ((((HashUtils.addHash(HashUtils.addHash((527 + this.pictureType) * 31, 31, this.mimeType), 31, this.description) + this.width) * 31 + this.height) * 31 + this.colorDepth) * 31 + this.colorCount) * 31;
        return Arrays.hashCode(this.pictureData) + hash;
    }

    @Override
    public final String toString() {
        // Only the two strings are shown; the sizes and bytes are left out.
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        // The write order must match the reads in the Parcel constructor field for field, or the
        // fields are restored into the wrong slots.
        parcel.writeInt(this.pictureType);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.description);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.colorDepth);
        parcel.writeInt(this.colorCount);
        parcel.writeByteArray(this.pictureData);
    }

    public PictureFrame(Parcel parcel) {
        this.pictureType = parcel.readInt();
        String readString = parcel.readString();
        int ignored = t_2.a;
        this.mimeType = readString;
        this.description = parcel.readString();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.colorDepth = parcel.readInt();
        this.colorCount = parcel.readInt();
        // createByteArray returns the bytes writeByteArray wrote, or null if null was written.
        this.pictureData = parcel.createByteArray();
    }
}
