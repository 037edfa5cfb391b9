/*
 * Pairs an enabled flag with a microsecond time; UNSET is disabled, with the time Long.MIN_VALUE +
 * 1.
 */
package app.subtitle;

public final class DecodeOptions {
    public static final DecodeOptions UNSET = new DecodeOptions(false, -9223372036854775807L);

    public final long timeUs;
    public final boolean isEnabled;

    public DecodeOptions(boolean isEnabled, long timeUs) {
        this.timeUs = timeUs;
        this.isEnabled = isEnabled;
    }
}
