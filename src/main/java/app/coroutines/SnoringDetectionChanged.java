package app.coroutines;

/**
 * Event carrying a new snoring detection value.
 */
public final class SnoringDetectionChanged {

    /** New snoring detection value. */
    public final float value;

    /** Creates a snoring detection update event with the provided value. */
    public SnoringDetectionChanged(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SnoringDetectionChanged)) return false;
        SnoringDetectionChanged other = (SnoringDetectionChanged) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, consistent with
        // hashCode.
        return Float.compare(value, other.value) == 0;
    }

    @Override
    public int hashCode() {
        // Uses the same bit pattern that equals compares, so equal events hash equally.
        return Float.floatToIntBits(value);
    }

    @Override
    public String toString() {
        return "OnSnoringDetectionChanged(value=" + value + ")";
    }
}
