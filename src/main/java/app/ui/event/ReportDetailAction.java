/*
 * A no-argument callback whose action is chosen by kind: 0 navigates from the fragment with a
 * fixed navigation action id, 1 sends a buy-full-version event to the view model, and any other
 * value returns the fragment's arguments Bundle. Callers must pass the kind that matches the use.
 */
package app.ui.event;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import app.media.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportDetailAction extends Lambda implements Function0 {
    public final int kind;
    public final ReportDetailFragment fragment;

    public ReportDetailAction(ReportDetailFragment reportDetailFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = reportDetailFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppUtils.navigateToCurrentFragment(this.fragment, new ActionOnlyNavDirections(2131230805));
                return Unit.INSTANCE;
            case 1:
                RecordingsViewModel recordingsViewModel = this.fragment.viewModel;
                if (recordingsViewModel != null) {
                    recordingsViewModel.onEvent(BuyFullVersionClickedEvent.INSTANCE);
                    return Unit.INSTANCE;
                }
                // An unset viewModel property ends in the uninitialized-property exception; the
                // following throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                Fragment fragment = this.fragment;
                // Every kind other than 0 and 1 lands here; a fragment created without arguments
                // throws IllegalStateException naming the fragment.
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
    }
}
