/*
 * Holds the navigation arguments of the report detail screen: a required report id and an optional
 * flag for being opened from a report notification. fromBundle reads both from a Bundle, and
 * equals, hashCode and toString treat the two fields together as the value.
 */
package app.ui.event;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ReportDetailFragmentArgs implements NavArgs {
    public final long reportId;
    public final boolean openedFromReportNotification;

    public ReportDetailFragmentArgs(boolean openedFromReportNotification, long reportId) {
        this.reportId = reportId;
        this.openedFromReportNotification = openedFromReportNotification;
    }

    public static final ReportDetailFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the bundle's class loader to this class's loader before any value is read, so
        // parcelled content can be unmarshalled.
        bundle.setClassLoader(ReportDetailFragmentArgs.class.getClassLoader());
        // The report id has no default, so a bundle without it is rejected instead of silently
        // reading 0.
        if (!bundle.containsKey("reportId")) {
            throw new IllegalArgumentException("Required argument \"reportId\" is missing and does not have an android:defaultValue");
        }
        long reportId = bundle.getLong("reportId");
        // A missing flag defaults to false.
        boolean openedFromReportNotification = bundle.containsKey("openedFromReportNotification") ? bundle.getBoolean("openedFromReportNotification") : false;
        return new ReportDetailFragmentArgs(openedFromReportNotification, reportId);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportDetailFragmentArgs)) {
            return false;
        }
        ReportDetailFragmentArgs reportDetailFragmentArgs = (ReportDetailFragmentArgs) obj;
        return this.reportId == reportDetailFragmentArgs.reportId && this.openedFromReportNotification == reportDetailFragmentArgs.openedFromReportNotification;
    }

    public int hashCode() {
        long reportId = this.reportId;
        // Folds the long id into an int by XOR of its high and low halves, as Long.hashCode does,
        // then adds 1231 or 1237 as Boolean.hashCode does. Example: id 5 with the flag true gives
        // 5*31+1231 = 1386.
        return (((int) (reportId ^ (reportId >>> 32))) * 31) + (this.openedFromReportNotification ? 1231 : 1237);
    }

    public String toString() {
        return "ReportDetailFragmentArgs(reportId=" + this.reportId + ", openedFromReportNotification=" + this.openedFromReportNotification + ")";
    }
}
