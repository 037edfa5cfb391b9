/*
 * Handles a tap on the report detail popup menu by sending the matching event to the fragment's
 * view model. For the sort items it also sets the check marks on the kept popup. The nested
 * if-else tests the item id against autoplay, delete report, loudest, snoring and time, in that
 * order. Each matched branch reads the view model, throws UninitializedPropertyAccessException
 * while it is still null, and dispatches one event. Every path returns true, so a tap counts as
 * handled even for an id that matches no branch.
 */
package app.ui.event;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import app.settings.flow.RecordingSort;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 2 of app.garveTia.ui.MenuItemClickListener: the report detail popup menu (autoplay, delete
 * report, sort). The popup itself is kept, so the sort items can update its check marks.
 */
public final class ReportPopupMenuListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * The fragment whose view model receives every event sent from this menu.
     */
    public final ReportDetailFragment owner;
    /**
     * The popup this listener belongs to; its menu is where the three sort check marks are set.
     */
    public final PopupMenu target;

    public ReportPopupMenuListener(ReportDetailFragment owner, PopupMenu target) {
        this.owner = owner;
        this.target = target;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem item) {
        ReportDetailFragment this$03 = this.owner;
        // A null owner throws here, before any item id is read.
        Intrinsics.checkNotNullParameter(this$03, "this$0");
        PopupMenu $popup = this.target;
        // Example: a tap on menuSortLoudest fails the autoplay and delete tests, passes the
        // loudest test, and sends OnSortRecordingsChanged with LOUDEST.
        int itemId3 = item.getItemId();
        if (itemId3 != R.id.menuAutoplay) {
            if (itemId3 != R.id.menuDeleteReport) {
                if (itemId3 != R.id.menuSortLoudest) {
                    if (itemId3 != R.id.menuSortSnoring) {
                        // The three sort items are checked by hand, so exactly one of them
                        // shows as checked after each choice.
                        if (itemId3 == R.id.menuSortTime) {
                            RecordingsViewModel recordingsViewModel4 = this$03.viewModel;
                            if (recordingsViewModel4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            // The event is sent before the marks change, and the marks are set
                            // whatever the view model then does with it.
                            recordingsViewModel4.onEvent(new OnSortRecordingsChanged(RecordingSort.TIME));
                            Menu $this$apply = $popup.getMenu();
                            $this$apply.findItem(R.id.menuSortTime).setChecked(true);
                            $this$apply.findItem(R.id.menuSortLoudest).setChecked(false);
                            $this$apply.findItem(R.id.menuSortSnoring).setChecked(false);
                            return true;
                        }
                    } else {
                        RecordingsViewModel recordingsViewModel5 = this$03.viewModel;
                        if (recordingsViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // In init, any sort other than TIME or LOUDEST, SNORING among them, orders
                        // recordings by how many of the report's snoring events fall inside each
                        // one, most first.
                        recordingsViewModel5.onEvent(new OnSortRecordingsChanged(RecordingSort.SNORING));
                        Menu $this$apply2 = $popup.getMenu();
                        $this$apply2.findItem(R.id.menuSortTime).setChecked(false);
                        $this$apply2.findItem(R.id.menuSortLoudest).setChecked(false);
                        $this$apply2.findItem(R.id.menuSortSnoring).setChecked(true);
                        return true;
                    }
                } else {
                    RecordingsViewModel recordingsViewModel6 = this$03.viewModel;
                    if (recordingsViewModel6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // In init, LOUDEST orders recordings by peakValue, highest first.
                    recordingsViewModel6.onEvent(new OnSortRecordingsChanged(RecordingSort.LOUDEST));
                    Menu $this$apply3 = $popup.getMenu();
                    $this$apply3.findItem(R.id.menuSortTime).setChecked(false);
                    $this$apply3.findItem(R.id.menuSortLoudest).setChecked(true);
                    $this$apply3.findItem(R.id.menuSortSnoring).setChecked(false);
                    return true;
                }
            } else {
                RecordingsViewModel recordingsViewModel7 = this$03.viewModel;
                if (recordingsViewModel7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // DeleteReportClickedEvent is a shared instance with no payload.
                recordingsViewModel7.onEvent(DeleteReportClickedEvent.INSTANCE);
                return true;
            }
        } else {
            // The check mark is flipped before the event is built, so the event carries
            // the new state. Swapping these steps would send the old state.
            item.setChecked(!item.isChecked());
            RecordingsViewModel recordingsViewModel8 = this$03.viewModel;
            if (recordingsViewModel8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            recordingsViewModel8.onEvent(new AutoplayChangedEvent(item.isChecked()));
        }
        return true;
    }
}
