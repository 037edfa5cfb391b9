/*
 * Turns a chosen popup menu item into an event for a view model, and for the report menu also
 * updates the popup's own check marks. Owner and target are held as plain Objects and cast by kind
 * only when an item is clicked, so a mismatched pairing fails then with ClassCastException rather
 * than at construction. Every branch that reaches a view model first checks that the fragment's
 * viewModel field has been set and throws if not. Item ids no branch handles fall through without
 * effect.
 */
package app.garveTia.ui;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.garveTia.GarveTiaFragment;
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import app.sleep.entity.Recording;
import app.settings.flow.RecordingSort;
import app.ui.event.AutoplayChangedEvent;
import app.ui.event.DeleteRecordingClickedEvent;
import app.ui.event.DeleteReportClickedEvent;
import app.ui.event.OnRenameRecordingClicked;
import app.ui.event.OnShareRecordingClicked;
import app.ui.event.OnSortRecordingsChanged;
import app.ui.event.RecordingsAdapter;
import app.ui.event.RecordingsViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles popup menu item clicks for three menus, and kind picks how owner and target are cast.
 * Kind 0 is GarveTiaAdapter with a Recording, kind 1 is RecordingsAdapter with a
 * Recording, and any other kind is ReportDetailFragment with its own PopupMenu.
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Selects the branch in onMenuItemClick: 0 and 1 are recording menus, any other value the
     * report menu.
     */
    public final int kind;
    /**
     * The adapter or fragment owning the popup; its runtime type must match kind or the cast in
     * onMenuItemClick throws.
     */
    public final Object owner;
    /**
     * A Recording for kinds 0 and 1, or the PopupMenu itself for other kinds so its sort items can
     * be rechecked.
     */
    public final Object target;

    /**
     * Argument order is owner, kind, target, unlike the field order; RecordingClickListener passes
     * an adapter, 0 or 1, and a recording.
     */
    public MenuItemClickListener(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    /**
     * Always returns true, so the click counts as consumed even when the item id matches no
     * branch.
     */
    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            case 0:
                GarveTiaAdapter this$0 = (GarveTiaAdapter) this.owner;
                // Rejects a null owner with the Kotlin null-parameter exception before any of its
                // fields is read.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Recording recording = (Recording) this.target;
                // Kind 0 events travel through the adapter's listener fragment to its
                // GarveTiaViewModel via handleEvent.
                GarveTiaFragment this$1 = this$0.listener;
                int itemId = item.getItemId();
                if (itemId == R.id.menuRename) {
                    // getClass only dereferences the fragment, so a null listener throws
                    // NullPointerException before viewModel is read.
                    this$1.getClass();
                    GarveTiaViewModel garveTiaViewModel = this$1.viewModel;
                    // Reading viewModel before the fragment assigns it throws
                    // UninitializedPropertyAccessException; that call always throws, so the
                    // following throw null is never reached.
                    if (garveTiaViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Rename sends RenameRecordingClicked carrying the recording from target.
                    garveTiaViewModel.handleEvent(new RenameRecordingClicked(recording));
                    break;
                } else if (itemId == R.id.menuShare) {
                    this$1.getClass();
                    GarveTiaViewModel garveTiaViewModel2 = this$1.viewModel;
                    if (garveTiaViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    garveTiaViewModel2.handleEvent(new ShareRecordingClicked(recording));
                    break;
                }
                // Any other id, including menuFavorite, which RecordingClickListener hides for
                // this menu, does nothing here.
                break;
            case 1:
                // Kind 1 reaches a RecordingsViewModel through the adapter's ReportDetailFragment
                // and calls onEvent rather than handleEvent.
                RecordingsAdapter this$02 = (RecordingsAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Recording recording2 = (Recording) this.target;
                ReportDetailFragment this$12 = this$02.fragment;
                int itemId2 = item.getItemId();
                // The nested checks test favorite first, then rename, then share; an unmatched id
                // leaves the inner ifs and hits the outer break.
                if (itemId2 != R.id.menuFavorite) {
                    if (itemId2 != R.id.menuRename) {
                        if (itemId2 == R.id.menuShare) {
                            this$12.getClass();
                            RecordingsViewModel recordingsViewModel = this$12.viewModel;
                            if (recordingsViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            // Share dispatches OnShareRecordingClicked with the clicked recording.
                            recordingsViewModel.onEvent(new OnShareRecordingClicked(recording2));
                            break;
                        }
                    } else {
                        this$12.getClass();
                        RecordingsViewModel recordingsViewModel2 = this$12.viewModel;
                        if (recordingsViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Rename dispatches OnRenameRecordingClicked with the clicked recording.
                        recordingsViewModel2.onEvent(new OnRenameRecordingClicked(recording2));
                        break;
                    }
                } else {
                    this$12.getClass();
                    RecordingsViewModel recordingsViewModel3 = this$12.viewModel;
                    if (recordingsViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    recordingsViewModel3.onEvent(new DeleteRecordingClickedEvent(recording2));
                    break;
                }
                break;
            default:
                // Other kinds serve the report menu, where target is the PopupMenu that raised the
                // click.
                ReportDetailFragment this$03 = (ReportDetailFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                PopupMenu $popup = (PopupMenu) this.target;
                int itemId3 = item.getItemId();
                // Ids are tested in the order autoplay, delete report, loudest, snoring, time;
                // each sort branch sends its RecordingSort and then sets the check marks by hand.
                if (itemId3 != R.id.menuAutoplay) {
                    if (itemId3 != R.id.menuDeleteReport) {
                        if (itemId3 != R.id.menuSortLoudest) {
                            if (itemId3 != R.id.menuSortSnoring) {
                                if (itemId3 == R.id.menuSortTime) {
                                    RecordingsViewModel recordingsViewModel4 = this$03.viewModel;
                                    if (recordingsViewModel4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                    recordingsViewModel4.onEvent(new OnSortRecordingsChanged(RecordingSort.TIME));
                                    // The three sort items are checked manually so exactly one
                                    // stays selected; e.g. choosing time checks menuSortTime and
                                    // clears loudest and snoring.
                                    Menu $this$apply = $popup.getMenu();
                                    $this$apply.findItem(R.id.menuSortTime).setChecked(true);
                                    $this$apply.findItem(R.id.menuSortLoudest).setChecked(false);
                                    $this$apply.findItem(R.id.menuSortSnoring).setChecked(false);
                                    break;
                                }
                            } else {
                                RecordingsViewModel recordingsViewModel5 = this$03.viewModel;
                                if (recordingsViewModel5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                // Snoring sort sends SNORING, then leaves only menuSortSnoring
                                // checked.
                                recordingsViewModel5.onEvent(new OnSortRecordingsChanged(RecordingSort.SNORING));
                                Menu $this$apply2 = $popup.getMenu();
                                $this$apply2.findItem(R.id.menuSortTime).setChecked(false);
                                $this$apply2.findItem(R.id.menuSortLoudest).setChecked(false);
                                $this$apply2.findItem(R.id.menuSortSnoring).setChecked(true);
                                break;
                            }
                        } else {
                            RecordingsViewModel recordingsViewModel6 = this$03.viewModel;
                            if (recordingsViewModel6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            // Loudest sort sends LOUDEST, then leaves only menuSortLoudest
                            // checked.
                            recordingsViewModel6.onEvent(new OnSortRecordingsChanged(RecordingSort.LOUDEST));
                            Menu $this$apply3 = $popup.getMenu();
                            $this$apply3.findItem(R.id.menuSortTime).setChecked(false);
                            $this$apply3.findItem(R.id.menuSortLoudest).setChecked(true);
                            $this$apply3.findItem(R.id.menuSortSnoring).setChecked(false);
                            break;
                        }
                    } else {
                        RecordingsViewModel recordingsViewModel7 = this$03.viewModel;
                        if (recordingsViewModel7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Delete report sends the shared DeleteReportClickedEvent.INSTANCE; no
                        // argument carries a report.
                        recordingsViewModel7.onEvent(DeleteReportClickedEvent.INSTANCE);
                        break;
                    }
                } else {
                    // The autoplay item's check state is flipped first so the event below carries
                    // the new value; e.g. an unchecked item becomes checked and
                    // AutoplayChangedEvent(true) is sent.
                    item.setChecked(!item.isChecked());
                    RecordingsViewModel recordingsViewModel8 = this$03.viewModel;
                    if (recordingsViewModel8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    recordingsViewModel8.onEvent(new AutoplayChangedEvent(item.isChecked()));
                    break;
                }
                break;
        }
        return true;
    }
}
