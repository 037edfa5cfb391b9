/*
 * Restored from saved settings by name, so renaming constants breaks stored values.
 */
package app.settings.flow;

public enum RecordingType {
    AUTOMATIC,
    MANUAL
}
