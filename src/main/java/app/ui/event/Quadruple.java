/*
 * Immutable holder for four values (a Report, a RecordingSort, a Boolean and an Integer) with
 * value-based equals, hashCode and toString; SetFlagSuspendLambda casts its first argument to this
 * type.
 */
package app.ui.event;

import app.settings.flow.RecordingSort;
import app.sleep.entity.Report;

import kotlin.jvm.internal.Intrinsics;

public final class Quadruple {
    public final Report first;
    public final RecordingSort second;
    public final Boolean third;
    public final Integer fourth;

    public Quadruple(Report report, RecordingSort recordingSort, Boolean third, Integer fourth) {
        this.first = report;
        this.second = recordingSort;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only second is compared null-safely; first, third and fourth are dereferenced, so they
        // must be non-null.
        if (!(other instanceof Quadruple) || !this.first.equals(((Quadruple) other).first) || !Intrinsics.areEqual(this.second, ((Quadruple) other).second) || !this.third.equals(((Quadruple) other).third) || !this.fourth.equals(((Quadruple) other).fourth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.first.hashCode() * 31;
        RecordingSort recordingSort = this.second;
        // Folds as ((first * 31 + second) * 31 + third) * 31 + fourth, with a null second counting
        // as 0; for example, hashes 1, null, 1231 and 2 give 67954.
        return this.fourth.hashCode() + ((this.third.hashCode() + ((hash + (recordingSort == null ? 0 : recordingSort.hashCode())) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Quadruple(first=" + this.first + ", second=" + this.second + ", third=" + this.third + ", fourth=" + this.fourth + ")";
    }
}
