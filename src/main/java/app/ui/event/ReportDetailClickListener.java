/*
 * Click listener for the report-detail screen, where index picks the action. Indexes 0, 1 and 2
 * send the factors, wake-up-mood and notes click events to the fragment's view model. Any other
 * index opens the fragment's popup menu. The fragment's fields are read when the click happens, so
 * the listener can be created before the view model or menu exists. A click before they are
 * assigned throws a Kotlin UninitializedPropertyAccessException.
 */
package app.ui.event;

import android.view.View;
import android.widget.PopupMenu;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ReportDetailClickListener implements View.OnClickListener {

    /**
     * Fixed at construction. Values above 2 and negative values both fall to the popup-menu
     * branch.
     */
    public final int index;
    public final ReportDetailFragment fragment;

    public ReportDetailClickListener(ReportDetailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
            {
                ReportDetailFragment reportFragment = fragment;
                Intrinsics.checkNotNullParameter(reportFragment, "this$0");
                RecordingsViewModel viewModel = reportFragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // A shared INSTANCE is sent, so the click carries no per-click data, only its
                // event type.
                viewModel.onEvent(FactorsClickedEvent.INSTANCE);
                return;
            }
            case 1:
            {
                ReportDetailFragment reportFragment = fragment;
                Intrinsics.checkNotNullParameter(reportFragment, "this$0");
                RecordingsViewModel viewModel = reportFragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.onEvent(OnWakeUpMoodClicked.INSTANCE);
                return;
            }
            case 2:
            {
                ReportDetailFragment reportFragment = fragment;
                Intrinsics.checkNotNullParameter(reportFragment, "this$0");
                RecordingsViewModel viewModel = reportFragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.onEvent(OnNotesClicked.INSTANCE);
                return;
            }
            default:
            {
                ReportDetailFragment reportFragment = fragment;
                Intrinsics.checkNotNullParameter(reportFragment, "this$0");
                PopupMenu popupMenu = reportFragment.popupMenu;
                if (popupMenu == null) {
                    // The exception names moreActionsMenu rather than popupMenu, so search for
                    // that name when this throws.
                    Intrinsics.throwUninitializedPropertyAccessException("moreActionsMenu");
                    throw null;
                }
                popupMenu.show();
                return;
            }
        }
    }
}
