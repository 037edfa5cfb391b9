/*
 * Immutable event carrying a new sensitivity gain from the seek bar listener to the view model.
 */
package settings.sensitivity.viewmodel;

public final class OnSensitivityChanged {
    public final float value;

    public OnSensitivityChanged(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, matching Float.hashCode.
        return !(o instanceof OnSensitivityChanged) ? false : Float.compare(this.value, ((OnSensitivityChanged) o).value) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    public final String toString() {
        return "OnSensitivityChanged(value=" + this.value + ")";
    }
}
