/*
 * Lists three recording states, OFF, ON and RECORDING, as plain constants with no data.
 */
package app.view;

public enum RecordingState {
    OFF,
    ON,
    RECORDING;

}
