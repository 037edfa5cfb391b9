package app.ui.event;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.sleep.entity.Recording;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

/** The recording popup of a report detail row: kind 1 of app.garveTia.ui.MenuItemClickListener. */
public final class RecordingMenuClick implements PopupMenu.OnMenuItemClickListener {
    public final RecordingsAdapter owner;
    public final Recording recording;

    public RecordingMenuClick(RecordingsAdapter owner, Recording recording) {
        this.owner = owner;
        this.recording = recording;
    }

    /** Always true: the click counts as handled even when the item id matches no branch. */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ReportDetailFragment fragment = this.owner.fragment;
        int itemId = item.getItemId();
        if (itemId == R.id.menuFavorite) {
            fragment.viewModel.onEvent(new DeleteRecordingClickedEvent(this.recording));
        } else if (itemId == R.id.menuRename) {
            fragment.viewModel.onEvent(new OnRenameRecordingClicked(this.recording));
        } else if (itemId == R.id.menuShare) {
            fragment.viewModel.onEvent(new OnShareRecordingClicked(this.recording));
        }
        return true;
    }
}
