/*
 * Immutable link between one report id and one factor id, compared and hashed by that pair.
 */
package app.sleep.entity;

public final class ReportFactorCrossRef {
    public final long reportId;
    public final int factorId;

    /**
     * Arguments come in factorId, reportId order, while the fields and toString list reportId
     * first, so callers must pass the factor id first.
     */
    public ReportFactorCrossRef(int factorId, long reportId) {
        this.reportId = reportId;
        this.factorId = factorId;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReportFactorCrossRef(reportId=");
        sb.append(this.reportId);
        sb.append(", factorId=");
        sb.append(this.factorId);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        long sl = this.reportId;
        // Example: reportId 2 and factorId 3 give 2*31+3 = 65.
        return (((int) (sl ^ (sl >>> 32))) * 31) + this.factorId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportFactorCrossRef)) {
            return false;
        }
        ReportFactorCrossRef reportFactorCrossRef = (ReportFactorCrossRef) other;
        return this.reportId == reportFactorCrossRef.reportId && this.factorId == reportFactorCrossRef.factorId;
    }
}
