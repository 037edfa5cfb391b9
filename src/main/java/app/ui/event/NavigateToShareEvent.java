/*
 * DialogEvent carrying a list of recording ids; two events are equal when their lists are equal,
 * which for a List means the same elements in the same order.
 */
package app.ui.event;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToShareEvent extends DialogEvent {
    public final List recordingIds;

    public NavigateToShareEvent(List recordingIds) {
        this.recordingIds = recordingIds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToShareEvent)) {
            return false;
        }
        NavigateToShareEvent that = (NavigateToShareEvent) other;
        return Intrinsics.areEqual(this.recordingIds, that.recordingIds);
    }

    @Override
    public final int hashCode() {
        // Delegates to List.hashCode, so recordingIds must be non-null here, although equals
        // tolerates null.
        return this.recordingIds.hashCode();
    }

    @Override
    public final String toString() {
        String str = "NavigateToShare(recordingIds=";
        return str + this.recordingIds + ")";
    }
}
