/*
 * Value event that carries the report-detail segment the user picked. Equality, hashing and text
 * form are all based on that one field.
 */
package app.ui.event;

public final class OnReportDetailSegmentChanged extends d3.g_2 {

    /**
     * equals compares this field with ==, so two events match only when they hold the same segment
     * object. hashCode calls its hashCode, so a null segment throws there even though equals
     * accepts it.
     */
    public final ReportTab segment;

    public OnReportDetailSegmentChanged(ReportTab segment) {
        this.segment = segment;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnReportDetailSegmentChanged)) {
            return false;
        }
        OnReportDetailSegmentChanged other = (OnReportDetailSegmentChanged) o;
        return segment == other.segment;
    }

    @Override
    public final int hashCode() {
        return segment.hashCode();
    }

    @Override
    public final String toString() {
        return "OnReportDetailSegmentChanged(segment=" + segment + ")";
    }
}
