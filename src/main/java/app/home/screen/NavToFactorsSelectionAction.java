/*
 * Navigation request from Home to the factors selection screen that carries one report id as the
 * long argument reportId.
 */
package app.home.screen;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.briletix.sleepcenter.R;

public final class NavToFactorsSelectionAction implements NavDirections {
    /**
     * The sole argument; equality and hashing depend on it alone.
     */
    public final long reportId;

    public NavToFactorsSelectionAction(long j) {
        this.reportId = j;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_nav_home_to_factors_selection_fragment;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("reportId", this.reportId);
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavToFactorsSelectionAction)) {
            return false;
        }
        return this.reportId == ((NavToFactorsSelectionAction) obj).reportId;
    }

    public final int hashCode() {
        long j = this.reportId;
        // Folds the long like Long.hashCode. For reportId (1L << 32) | 5, the high word 1 is xored
        // into the low word 5, giving 4.
        return (int) (j ^ (j >>> 32));
    }

    public final String toString() {
        return "ActionNavHomeToFactorsSelectionFragment(reportId=" + this.reportId + ")";
    }
}
