package app.maintenance;

/**
 * How the user felt on waking up, asked at the end of a report. Reports store the constant name.
 */
public enum WakeUpMood {
    BAD,
    GOOD,
    NORMAL,
    UNKNOWN
}
