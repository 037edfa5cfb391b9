/*
 * Two-value enum: STATISTICS has ordinal 0 and RECORDINGS has ordinal 1.
 */
package app.ui.event;

public enum ReportTab {
    STATISTICS,
    RECORDINGS
}
