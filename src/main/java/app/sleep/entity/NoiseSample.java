/*
 * One RMS noise reading at a time in milliseconds; only the id is fixed.
 */
package app.sleep.entity;

public final class NoiseSample {
    public final long id;
    public long timeMillis;
    public float rms;

    public NoiseSample(long id, long timeMillis, float rms) {
        this.id = id;
        this.timeMillis = timeMillis;
        this.rms = rms;
    }
}
