/*
 * Event carrying one rms level sample as a SensitivityEvent; equality uses Float.compare, so two
 * NaN samples are equal while 0.0 and -0.0 are not.
 */
package settings.sensitivity.viewmodel;

public final class UpdateWaveform extends SensitivityEvent {
    public final float rms;

    public UpdateWaveform(float rms) {
        this.rms = rms;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return !(o instanceof UpdateWaveform) ? false : Float.compare(this.rms, ((UpdateWaveform) o).rms) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.rms);
    }

    public final String toString() {
        return "UpdateWaveform(rms=" + this.rms + ")";
    }
}
