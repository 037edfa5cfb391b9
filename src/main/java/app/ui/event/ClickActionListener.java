/*
 * Serves two click cases, chosen by content. With 6, type is the recordings adapter and sender is
 * the recording, and the tap becomes an OnRecordingClicked event. With any other value, type is a
 * view and sender is the report detail fragment, and a themed recording popup opens anchored at
 * the clicked view. The untyped fields change meaning with content, so the constructor arguments
 * must match the case.
 */
package app.ui.event;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import app.garveTia.ui.MenuClickListener;
import app.sleep.entity.Recording;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

/**
 * The report detail cases of app.garveTia.ui.ClickActionListener: code 6, a tap on a row's
 * selection overlay, and code 7, the overflow button of the selection mode.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final Object type;
    public final int content;
    public final Object sender;

    public ClickActionListener(Object type, int content, Object sender) {
        this.type = type;
        this.content = content;
        this.sender = sender;
    }

    @Override
    public void onClick(View v) {
        if (this.content == 6) {
            RecordingsAdapter recordingsAdapter = (RecordingsAdapter) this.type;
            Recording recording = (Recording) this.sender;
            recordingsAdapter.fragment.viewModel.onEvent(new OnRecordingClicked(recording, 0, 0f));
        } else {
            View view = (View) this.type;
            ReportDetailFragment fragment = (ReportDetailFragment) this.sender;
            // The wrapper only supplies the popup style; the popup is anchored to v, the clicked
            // view, not to type.
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(view.getContext(), R.style.PopupMenu_Style);
            PopupMenu popupMenu = new PopupMenu(contextThemeWrapper, v);
            popupMenu.inflate(R.menu.menu_recording);
            // Share is shown only when the view model's recording list holds two or more items;
            // that list value is dereferenced directly.
            popupMenu.getMenu().findItem(R.id.share).setVisible(fragment.viewModel.recordingItems.getValue().size() >= 2);
            // Menu item clicks go to MenuClickListener with kind 2, bound to the same fragment.
            popupMenu.setOnMenuItemClickListener(new MenuClickListener(fragment, 2));
            popupMenu.show();
        }
    }
}
