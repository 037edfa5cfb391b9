/*
 * A navigation event carrying the recording ids chosen for sharing; equality and hash code
 * delegate to the id list, so two events with equal lists compare equal.
 */
package app.garveTia.ui;

import java.util.List;

public final class NavigateToShareEvent extends NavigationEvent {
    public final List recordingIds;

    public NavigateToShareEvent(List recordingIds) {
        this.recordingIds = recordingIds;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof NavigateToShareEvent) && kotlin.jvm.internal.Intrinsics.areEqual(this.recordingIds, ((NavigateToShareEvent) obj).recordingIds));
    }

    @Override
    public final int hashCode() {
        // A null list would throw here, so callers must pass one.
        return this.recordingIds.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("NavigateToShare(recordingIds=");
        stringBuilder.append(this.recordingIds);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
