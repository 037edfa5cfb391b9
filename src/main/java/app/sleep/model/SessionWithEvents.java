package app.sleep.model;

import app.sleep.entity.Factor;
import app.sleep.entity.Report;

import java.util.List;

/**
 * A report with the factors linked to it through ReportFactorCrossRef.
 */
public final class SessionWithEvents {
    public final Report report;
    public final List<Factor> factors;
    /** The names the report detail screen reads: the report, and its factors. */
    public final Report session;
    public final List<Factor> events;

    public SessionWithEvents(Report report, List<Factor> factors) {
        this.report = report;
        this.factors = factors;
        this.session = report;
        this.events = factors;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionWithEvents)) {
            return false;
        }
        SessionWithEvents item = (SessionWithEvents) other;
        return report.equals(item.report) && factors.equals(item.factors);
    }

    public int hashCode() {
        return report.hashCode() * 31 + factors.hashCode();
    }
}
