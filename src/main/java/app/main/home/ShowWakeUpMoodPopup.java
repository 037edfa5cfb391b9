/*
 * Event carrying a report, which MainEventCollector hands to WakeUpMoodCallback behind a
 * FeedbackDialog. Equality and hash follow the report alone.
 */
package app.main.home;

import kotlin.jvm.internal.Intrinsics;

import app.sleep.entity.Report;

public final class ShowWakeUpMoodPopup extends UiEvent {

    public final Report report;

    public ShowWakeUpMoodPopup(final Report report) {
        this.report = report;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowWakeUpMoodPopup)) {
            return false;
        }
        final ShowWakeUpMoodPopup showWakeUpMoodPopup = (ShowWakeUpMoodPopup)obj;
        if (!Intrinsics.areEqual(this.report, showWakeUpMoodPopup.report)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null report throws here, while equals accepts one through Intrinsics.areEqual.
        return this.report.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ShowWakeUpMoodPopup(report=");
        sb.append(this.report);
        sb.append(")");
        return sb.toString();
    }
}
