/*
 * List row that wraps one report together with its recording count. Equality and the hash are
 * delegated to the wrapped object, so a diff matches two rows whenever their
 * ReportWithNumRecordings values are equal.
 */
package app.history.ui;

import app.sleep.model.ReportWithNumRecordings;

import kotlin.jvm.internal.Intrinsics;

public final class ReportItem extends ListItem {
    public final ReportWithNumRecordings report;

    public ReportItem(ReportWithNumRecordings reportWithNumRecordings) {
        super();
        // A null report is rejected at construction, so equals and hashCode can dereference the
        // field without a check.
        Intrinsics.checkNotNullParameter(reportWithNumRecordings, "reportWithNumRecordings");
        this.report = reportWithNumRecordings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.report, ((ReportItem) obj).report)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.report.hashCode();
    }

    @Override
    public final String toString() {
        // Debug text that embeds the wrapped object's own toString.
        return "ReportItem(reportWithNumRecordings=" + this.report + ")";
    }
}
