/*
 * Handles taps on recording row controls, with kind choosing the branch: kind 0 sends
 * FavoriteButtonClicked for a GarveTia row, kind 1 opens the recording popup for a GarveTia row,
 * and any other kind opens it for a report-detail row. Each branch checks the holder's position()
 * against -1 and ignores the tap when it matches. Popups built here get a MenuItemClickListener
 * whose kind, 0 or 1, matches the adapter owning the row, and that listener turns the chosen item
 * into a view model event.
 */
package app.garveTia.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.garveTia.GarveTiaFragment;

import app.sleep.entity.Recording;
import app.sleep.entity.Report;
import app.ui.event.RecordingViewHolder;
import app.ui.event.RecordingsAdapter;
import app.list.BaseViewHolder;
import app.list.ItemAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class RecordingClickListener implements View.OnClickListener {

    /**
     * Branch selector; the four-argument constructor always sets 0, while the five-argument one
     * takes it from the caller.
     */
    public final int kind;
    public final BaseViewHolder holder;
    public final ItemAdapter owner;
    public final Recording recording;
    /**
     * Holds the ImageView that anchors the popup for nonzero kinds, or the Report for kind 0;
     * onClick casts it according to kind.
     */
    public final Object view;

    /**
     * Popup form: holder and owner must be RecordingsViewHolder and GarveTiaAdapter when kind is
     * 1, or RecordingViewHolder and RecordingsAdapter for any other nonzero kind.
     */
    public RecordingClickListener(BaseViewHolder holder, ItemAdapter owner, ImageView imageView, Recording recording, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.view = imageView;
        this.recording = recording;
    }

    /**
     * Favorite form for a GarveTia row; kind is fixed at 0 and the report is kept in the view
     * field.
     */
    public RecordingClickListener(RecordingsViewHolder recordingsViewHolder, GarveTiaAdapter garveTiaAdapter, Recording recording, Report report) {
        this.kind = 0;
        this.holder = recordingsViewHolder;
        this.owner = garveTiaAdapter;
        this.recording = recording;
        this.view = report;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RecordingsViewHolder this$0 = (RecordingsViewHolder) this.holder;
                GarveTiaAdapter this$1 = (GarveTiaAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                Recording recording = this.recording;
                // When position() returns -1 the tap is ignored and no event is sent.
                if (this$0.position() != -1) {
                    GarveTiaFragment listener = this$1.listener;
                    listener.getClass();
                    GarveTiaViewModel garveTiaViewModel = listener.viewModel;
                    if (garveTiaViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Sends FavoriteButtonClicked with the row's recording and report through the
                    // listener fragment's GarveTiaViewModel, which must already be set.
                    garveTiaViewModel.handleEvent(new FavoriteButtonClicked(recording, (Report) this.view));
                    return;
                }
                return;
            case 1:
                RecordingsViewHolder this$02 = (RecordingsViewHolder) this.holder;
                GarveTiaAdapter this$12 = (GarveTiaAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$12, "this$1");
                ImageView $this_apply = (ImageView) this.view;
                Recording recording2 = this.recording;
                if (this$02.position() != -1) {
                    Context context = $this_apply.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // The popup is themed through a ContextThemeWrapper with CustomPopupMenu and
                    // anchored on the tapped ImageView.
                    PopupMenu popup = new PopupMenu(new ContextThemeWrapper(context, R.style.CustomPopupMenu), $this_apply);
                    popup.inflate(R.menu.recording_menu);
                    MenuItem findItem = popup.getMenu().findItem(R.id.menuFavorite);
                    Intrinsics.checkNotNullExpressionValue(findItem, "findItem(...)");
                    // The favorite item is always hidden in this menu, so MenuItemClickListener
                    // kind 0 needs no favorite branch.
                    findItem.setVisible(false);
                    // The adapter is passed so the menu listener can reach the fragment's view
                    // model when an item is chosen.
                    popup.setOnMenuItemClickListener(new MenuItemClickListener(this$12, 0, recording2));
                    popup.show();
                    return;
                }
                return;
            default:
                RecordingViewHolder this$03 = (RecordingViewHolder) this.holder;
                RecordingsAdapter this$13 = (RecordingsAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$13, "this$1");
                ImageView $this_apply2 = (ImageView) this.view;
                Recording recording3 = this.recording;
                if (this$03.position() != -1) {
                    Context context2 = $this_apply2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    PopupMenu popup2 = new PopupMenu(new ContextThemeWrapper(context2, R.style.CustomPopupMenu), $this_apply2);
                    popup2.inflate(R.menu.recording_menu);
                    MenuItem findItem2 = popup2.getMenu().findItem(R.id.menuFavorite);
                    // Here the favorite item is visible only when the recording's isFavorite flag
                    // is false.
                    findItem2.setVisible(!recording3.isFavorite);
                    // Kind 1 makes MenuItemClickListener cast the owner to RecordingsAdapter and
                    // route items to its RecordingsViewModel.
                    popup2.setOnMenuItemClickListener(new MenuItemClickListener(this$13, 1, recording3));
                    popup2.show();
                    return;
                }
                return;
        }
    }
}
