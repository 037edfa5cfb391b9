/*
 * All roles share the bits and target fields. bits is the link's 64 bits, the position offset, the
 * last rendered timestamp or the cached minimum timestamp. target is the next link, the wrapped
 * input or output, the renderer or the SparseLongArray. Each method casts target to the type its
 * own role needs, so calling a method meant for another role fails with ClassCastException.
 */
package app.gltexture;

import android.util.SparseLongArray;

import java.util.NoSuchElementException;

import app.settings.model.FrameProcessingException;
import app.settings.model.FrameProcessorListener;
import common.Checks;
import env.Environment;
import extractor.DefaultExtractorInput;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.SeekMap;
import extractor.TrackOutput;
import seekmap.ForwardingSeekMap;
import util.Assertions;
import util.MediaUtil;
import video.SyncRenderer;

/**
 * Multi-purpose holder; {@link #kind} selects the role (6: chained bit set of 64 bits per link,
 * 2: extractor input with a position offset, 0: renderer listener, others: minimum timestamp per key).
 */
public final class ChainedBitSet implements FrameProcessorListener, ExtractorInput, ExtractorOutput {
    public final int kind;
    public long bits;
    public Object target;

    /**
     * Kind 6 starts as a single empty link with no child. Every other kind given to this
     * constructor gets an empty SparseLongArray, which putTimestamp uses.
     */
    public ChainedBitSet(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.bits = 0L;
                return;
            default:
                this.target = new SparseLongArray();
                return;
        }
    }

    public ChainedBitSet(DefaultExtractorInput input, long startPosition) {
        this.kind = 2;
        this.target = input;
        // The wrapped input must already be at or past startPosition, so positions reported
        // through this wrapper start at zero or above.
        Assertions.checkArgument(input.position >= startPosition);
        this.bits = startPosition;
    }

    public ChainedBitSet(Environment environment) {
        this.kind = 4;
        Checks.checkNotNull(environment);
        this.target = environment;
    }

    public ChainedBitSet(SyncRenderer syncRenderer) {
        this.kind = 0;
        this.target = syncRenderer;
    }

    public ChainedBitSet(int kind, long bits, Object target) {
        this.kind = kind;
        this.bits = bits;
        this.target = target;
    }

    @Override
    public final void onError(FrameProcessingException exception) {
        // Forwards the error straight to the renderer's listener. The executor is only
        // null-checked, so the callback runs on the calling thread.
        SyncRenderer syncRenderer = (SyncRenderer) this.target;
        syncRenderer.listenerExecutor.getClass();
        syncRenderer.listener.onError(exception);
    }

    @Override
    public final void onEnded() {
        SyncRenderer syncRenderer = (SyncRenderer) this.target;
        // A second onEnded is reported to the listener as an error instead of ending twice.
        if (syncRenderer.ended) {
            onError(new FrameProcessingException("onEnded() received multiple times"));
            return;
        }
        syncRenderer.ended = true;
        syncRenderer.listenerExecutor.getClass();
        // Passes the timestamp that onOutputFrameAvailableForRendering stored last.
        syncRenderer.listener.onEnded(this.bits);
    }

    @Override
    public final void resetPeekPosition() {
        ((DefaultExtractorInput) this.target).peekBufferPosition = 0;
    }

    /**
     * Indexes of 64 and up go to the child with 64 subtracted, so clearBit(70) clears bit 6 of the
     * second link. If no child exists the bit is already clear, and no link is created.
     */
    public final void clearBit(int i) {
        if (i >= 64) {
            ChainedBitSet bitSet = (ChainedBitSet) this.target;
            if (bitSet != null) {
                bitSet.clearBit(i - 64);
                return;
            }
            return;
        }
        this.bits &= ~(1L << i);
    }

    public final void clearBits() {
        // Zeroes this link and, recursively, every child, but keeps the links allocated.
        this.bits = 0L;
        ChainedBitSet bitSet = (ChainedBitSet) this.target;
        if (bitSet != null) {
            bitSet.clearBits();
        }
    }

    @Override
    public final void onOutputSizeChanged(int width, int height) {
        SyncRenderer syncRenderer = (SyncRenderer) this.target;
        syncRenderer.listenerExecutor.getClass();
        syncRenderer.listener.onOutputSizeChanged(width, height);
    }

    @Override
    public final void advancePeekPosition(int length) {
        ((DefaultExtractorInput) this.target).advancePeekPosition(length);
    }

    /**
     * Appends an empty kind-6 link only when none exists yet; every operation on an index of 64 or
     * more goes through here to extend the chain.
     */
    public final void ensureChild() {
        if (((ChainedBitSet) this.target) == null) {
            this.target = new ChainedBitSet(6);
        }
    }

    @Override
    public final boolean readFullyAllowingEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        return ((DefaultExtractorInput) this.target).readFullyAllowingEnd(buffer, offset, length, allowEndOfInput);
    }

    /**
     * For an index of 64 or more, missing links are created before reading. A read far past the
     * end therefore grows the chain by one link per 64 positions and returns false.
     */
    public final boolean getBit(int i) {
        if (i < 64) {
            return (this.bits & (1L << i)) != 0;
        }
        ensureChild();
        return ((ChainedBitSet) this.target).getBit(i - 64);
    }

    @Override
    public final long getPeekPosition() {
        // Positions are relative to startPosition: the wrapped peek position minus the offset kept
        // in bits. For example, an offset of 100 and a wrapped peek position of 150 give 50.
        return ((DefaultExtractorInput) this.target).peekPosition - this.bits;
    }

    @Override
    public final void seekMap(SeekMap seekMap) {
        // Wraps the seek map in a ForwardingSeekMap that also receives this object, then passes it
        // on to the wrapped output.
        ForwardingSeekMap forwardingSeekMap = new ForwardingSeekMap(this, seekMap, seekMap);
        ((ExtractorOutput) this.target).seekMap(forwardingSeekMap);
    }

    /**
     * Inserts value at position i and moves every higher bit up by one across the whole chain.
     * Example in one link: with bits 0b1011, insertBit(1, false) gives lowMask 0b1 and low 0b1.
     * The upper part 0b1010 shifts to 0b10100, which yields 0b10101, and bit 1 is then cleared, so
     * the result stays 0b10101.
     */
    public final void insertBit(int i, boolean value) {
        if (i >= 64) {
            ensureChild();
            ((ChainedBitSet) this.target).insertBit(i - 64, value);
            return;
        }
        // Bits from i upwards move up by one; the bit pushed out of bit 63 goes to the child.
        long current = this.bits;
        // Read before the shift, because the left shift discards bit 63.
        boolean overflow = (Long.MIN_VALUE & current) != 0;
        long lowMask = (1L << i) - 1;
        long low = current & lowMask;
        this.bits = ((current & (~lowMask)) << 1) | low;
        if (value) {
            setBit(i);
        } else {
            clearBit(i);
        }
        // Whenever a child exists the carry is pushed into it, even when false, so that the
        // child's bits also move up by one. A new child is created only when a set bit overflows.
        if (overflow || ((ChainedBitSet) this.target) != null) {
            ensureChild();
            ((ChainedBitSet) this.target).insertBit(0, overflow);
        }
    }

    @Override
    public final void endTracks() {
        ((ExtractorOutput) this.target).endTracks();
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final TrackOutput track(int id, int type) {
        return ((ExtractorOutput) this.target).track(id, type);
    }

    @Override
    public final boolean peekFullyAllowingEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        return ((DefaultExtractorInput) this.target).peekFullyAllowingEnd(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public final long getLength() {
        return ((DefaultExtractorInput) this.target).getLength() - this.bits;
    }

    @Override
    public final void onOutputFrameAvailableForRendering(long timestamp) {
        SyncRenderer syncRenderer = (SyncRenderer) this.target;
        if (syncRenderer.ended) {
            onError(new FrameProcessingException("onOutputFrameAvailableForRendering() received after onEnded()"));
            return;
        }
        if (timestamp == 0) {
            syncRenderer.receivedZeroTimestamp = true;
        }
        // Stored so that onEnded can pass the latest available timestamp to the listener.
        this.bits = timestamp;
        ((SyncRenderer) this.target).listenerExecutor.getClass();
        ((SyncRenderer) this.target).listener.getClass();
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int length) {
        ((DefaultExtractorInput) this.target).readFullyAllowingEnd(buffer, offset, length, false);
    }

    /**
     * Removes position i and returns whether it was set; higher bits move down by one, and bit 0
     * of the child refills bit 63. An index of 64 or more creates missing links first. Example in
     * one link: bits 0b10110 with removeBit(1) returns true. cleared becomes 0b10100, rotating the
     * upper part right gives 0b1010, and the low part is 0, so the result is 0b1010.
     */
    public final boolean removeBit(int i) {
        if (i >= 64) {
            ensureChild();
            return ((ChainedBitSet) this.target).removeBit(i - 64);
        }
        long mask = 1L << i;
        long current = this.bits;
        boolean removed = (current & mask) != 0;
        long cleared = current & (~mask);
        this.bits = cleared;
        long lowMask = mask - 1;
        // Bits above i move down by one; bit 63 is then filled from the child.
        long shifted = Long.rotateRight(cleared & (~lowMask), 1);
        this.bits = shifted;
        this.bits = shifted | (cleared & lowMask);
        ChainedBitSet bitSet = (ChainedBitSet) this.target;
        if (bitSet != null) {
            // Bit 63 is zero after the rotate, because bit i was cleared first. So only a set
            // child bit 0 needs copying before the child shifts down as well.
            if (bitSet.getBit(0)) {
                setBit(63);
            }
            ((ChainedBitSet) this.target).removeBit(0);
        }
        return removed;
    }

    @Override
    public final void peekFully(byte[] buffer, int offset, int length) {
        ((DefaultExtractorInput) this.target).peekFullyAllowingEnd(buffer, offset, length, false);
    }

    public final void setBit(int i) {
        if (i >= 64) {
            ensureChild();
            ((ChainedBitSet) this.target).setBit(i - 64);
        } else {
            this.bits |= 1L << i;
        }
    }

    @Override
    public final void skipFully(int length) {
        ((DefaultExtractorInput) this.target).skipFullyAllowingEnd(length, false);
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 6:
                if (((ChainedBitSet) this.target) == null) {
                    return Long.toBinaryString(this.bits);
                }
                return ((ChainedBitSet) this.target).toString() + "xx" + Long.toBinaryString(this.bits);
            default:
                return super.toString();
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        return ((DefaultExtractorInput) this.target).read(buffer, offset, length);
    }

    @Override
    public final long getPosition() {
        return ((DefaultExtractorInput) this.target).position - this.bits;
    }

    /** Counts the set bits below position {@code i}, including those held by chained links. */
    public final int countBitsBelow(int i) {
        ChainedBitSet bitSet = (ChainedBitSet) this.target;
        if (bitSet == null) {
            // Without a child nothing exists at 64 or beyond, so the whole link is counted. At i
            // of 0 the mask is 0 and the count is 0.
            if (i >= 64) {
                return Long.bitCount(this.bits);
            }
            return Long.bitCount(this.bits & ((1L << i) - 1));
        }
        // With a child present and i of 64 or more, all of this link is counted plus the child's
        // count below i - 64. Example: bits 0b111 and child bits 0b1 give countBitsBelow(65) = 3 +
        // 1 = 4.
        if (i < 64) {
            return Long.bitCount(this.bits & ((1L << i) - 1));
        }
        int countBitsBelow2 = bitSet.countBitsBelow(i - 64);
        return Long.bitCount(this.bits) + countBitsBelow2;
    }

    /**
     * Keeps the largest timestamp seen for each key and ignores values that are not larger. bits
     * holds the minimum over all keys. Example: keys 1→10 and 2→20 give 10. Raising key 1 to 30
     * recomputes the minimum as 20. Raising key 1 again to 40 leaves it at 20.
     */
    public final void putTimestamp(int key, long timestamp) {
        SparseLongArray timestamps = (SparseLongArray) this.target;
        // -9223372036854775807L marks a key without a timestamp.
        long previous = timestamps.get(key, -9223372036854775807L);
        if (previous == -9223372036854775807L || timestamp > previous) {
            timestamps.put(key, timestamp);
            // The minimum is recomputed only when a new key appears or when the key that matched
            // the old minimum grew; in any other case it cannot have changed.
            if (previous == -9223372036854775807L || previous == this.bits) {
                int sdkInt = MediaUtil.sdkInt;
                if (timestamps.size() == 0) {
                    throw new NoSuchElementException();
                }
                long min = Long.MAX_VALUE;
                for (int index = 0; index < timestamps.size(); index++) {
                    min = Math.min(min, timestamps.valueAt(index));
                }
                this.bits = min;
            }
        }
    }
}
