package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.collection.ObjectMap;

/**
 * Lays out each section as an int size, an int key and then the data. The size counts from the
 * start of that header, so adding it to the header position gives the next header.
 */
public final class ParcelSection extends Section {

    public final Parcel parcel;
    public final int dataStart;
    public final int dataEnd;
    public final String indent;
    public final SparseIntArray positions = new SparseIntArray();

    public int position;
    public int currentKey = -1, nextKey = -1;

    public ParcelSection(final Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ObjectMap(0), new ObjectMap(0), new ObjectMap(0));
    }

    public ParcelSection(final Parcel parcel,
                         final int dataStart, final int dataEnd, final String indent,
                         final ObjectMap sizes, final ObjectMap keys, final ObjectMap offsets) {
        super(sizes, keys, offsets);
        this.parcel = parcel;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        this.position = dataStart;
        this.indent = indent;
    }

    /**
     * Creates a child section that starts at the parcel's current position and shares this section's maps.
     */
    @Override
    public final ParcelSection nest() {
        final var parcel = this.parcel;
        final var nestStart = parcel.dataPosition();
        // If nothing has been skipped yet, the child may read up to this section's end. Otherwise
        // it stops at the end of the section that skipTo just stepped past.
        final var nestEnd = position == dataStart ? dataEnd : position;
        return new ParcelSection(parcel, nestStart, nestEnd, indent + "  ", sizes, keys, offsets);
    }

    /**
     * Walks the size-prefixed sections until the given key is found or a larger key is reached.
     */
    @Override
    public final boolean skipTo(final int key) {
        while(true) {
            // At the end of the data, a match counts only if the last header read carried the key.
            if (position >= dataEnd) return nextKey == key;
            if (nextKey == key) return true;
            // Keys are compared as decimal strings, so "10" sorts before "9". Sections must be
            // written in that order, or the walk stops too early.
            if (String.valueOf(nextKey).compareTo(String.valueOf(key)) > 0) return false;
            parcel.setDataPosition(position);
            final int size = parcel.readInt();
            nextKey = parcel.readInt();
            position += size;
        }
    }

    /**
     * Writes the size of the previous section, if any, and starts a new one with a size placeholder and the key.
     */
    @Override
    public final void beginSection(final int key) {
        var currentKey = this.currentKey;
        // -1 means no section is open yet. A section's size is filled in only when the next one
        // begins.
        if (currentKey >= 0) {
            final var lastPos = positions.get(currentKey);
            final var oldPos = parcel.dataPosition();
            parcel.setDataPosition(lastPos);
            // For example, a placeholder at 100 with the parcel now at 148 gets 48, which includes
            // its own 8-byte header.
            parcel.writeInt(oldPos - lastPos);
            parcel.setDataPosition(oldPos);
        }
        this.currentKey = key;
        positions.put(key, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(key);
    }
}
