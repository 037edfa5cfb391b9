/*
 * Opens a row's recording popup from its options icon. The favorite item is hidden for recordings
 * already marked favorite, and item clicks are routed to RecordingMenuClick with the adapter and
 * this recording. The recording and icon are captured when the listener is built, while the
 * holder's position is checked only at click time.
 */
package app.ui.event;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import app.sleep.entity.Recording;

import com.briletix.sleepcenter.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The report detail case of app.garveTia.ui.RecordingClickListener: a row's options icon opens the
 * recording popup.
 */
public final class RecordingClickListener implements View.OnClickListener {
    public final int kind;
    public final RecordingViewHolder holder;
    public final RecordingsAdapter owner;
    public final ImageView view;
    public final Recording recording;

    public RecordingClickListener(RecordingViewHolder holder, RecordingsAdapter owner, ImageView imageView, Recording recording, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.view = imageView;
        this.recording = recording;
    }

    @Override
    public final void onClick(View v) {
        // -1 means the holder is no longer bound to an adapter position, so a tap on a row that is
        // being removed opens nothing.
        if (this.holder.getBindingAdapterPosition() != -1) {
            // The icon's context supplies the base for the theme wrapper, and the icon itself is
            // the popup anchor.
            Context context = this.view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            PopupMenu popup = new PopupMenu(new ContextThemeWrapper(context, R.style.CustomPopupMenu), this.view);
            popup.inflate(R.menu.recording_menu);
            MenuItem findItem = popup.getMenu().findItem(R.id.menuFavorite);
            // Favorite shows only for recordings that are not yet favorites.
            findItem.setVisible(!this.recording.isFavorite);
            popup.setOnMenuItemClickListener(new RecordingMenuClick(this.owner, this.recording));
            popup.show();
        }
    }
}
