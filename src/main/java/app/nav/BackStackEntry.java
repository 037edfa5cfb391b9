/*
 * Navigation entry for a destination with its arguments, ordered by compareWith so that sorted
 * collections can rank entries. Pinned entries sort after unpinned ones. Ties are then broken by
 * higher rank, by having arguments, by more arguments, by being restored, and last by isInItems.
 */
package app.nav;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackEntry implements Comparable {
    public final int rank;

    public BackStackEntry(NavDestination destination, Bundle arguments, boolean isPinned, int rank, boolean isRestored, int isInItems) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        this.destination = destination;
        this.arguments = arguments;
        this.isPinned = isPinned;
        this.rank = rank;
        this.isRestored = isRestored;
        this.isInItems = isInItems;
    }

    /**
     * Example: two unpinned entries with ranks 2 and 5 give -1 for the rank-2 entry. When every
     * earlier test ties, the result is the raw isInItems difference, not just -1 or 1.
     */
    public final int compareWith(BackStackEntry other) {
        Intrinsics.checkNotNullParameter(other, "other");
        boolean otherPinned = other.isPinned;
        boolean thisPinned = this.isPinned;
        if (thisPinned && !otherPinned) {
            return 1;
        }
        if (!thisPinned && otherPinned) {
            return -1;
        }
        int rankDiff = this.rank - other.rank;
        if (rankDiff > 0) {
            return 1;
        }
        if (rankDiff < 0) {
            return -1;
        }
        Bundle otherArguments = other.arguments;
        Bundle thisArguments = this.arguments;
        if (thisArguments != null && otherArguments == null) {
            return 1;
        }
        if (thisArguments == null && otherArguments != null) {
            return -1;
        }
        if (thisArguments != null) {
            int size = thisArguments.size();
            // Always passes, because the cases with exactly one null bundle returned above.
            Intrinsics.checkNotNull(otherArguments);
            int sizeDiff = size - otherArguments.size();
            if (sizeDiff > 0) {
                return 1;
            }
            if (sizeDiff < 0) {
                return -1;
            }
        }
        boolean otherRestored = other.isRestored;
        boolean thisRestored = this.isRestored;
        if (thisRestored && !otherRestored) {
            return 1;
        }
        // Holds when both or neither entry is restored; the remaining case, where only the other
        // entry is restored, returns -1.
        if (thisRestored || !otherRestored) {
            return this.isInItems - other.isInItems;
        }
        return -1;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return compareWith((BackStackEntry) obj);
    }

    public final NavDestination destination;
    public final int isInItems;
    public final boolean isPinned;
    public final boolean isRestored;
    public final Bundle arguments;
}
