package app.maintenance;

/**
 * States of the night monitor (SleepMonitor.setState). INITIALIZED and STOPPED are the idle ones;
 * the others follow a session from the start button through monitoring to the saved report.
 */
public enum RecordingState {
    INITIALIZED,
    STARTING,
    ACTIVATION_DELAY,
    SLEEPY_SOUNDS,
    MONITORING,
    MONITOR_STOPPED,
    WAITING_FOR_WAKE_UP_MOOD,
    SAVING_REPORT,
    STOPPED
}
