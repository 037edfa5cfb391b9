/*
 * Holds the views of one recording row so that the code showing the row can reach them without
 * repeated lookups. inflate builds the row view without attaching it to the parent and hands it to
 * the constructor, which resolves each child by id once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.customViews.WaveformView;

/** View binding of one recording row of the report detail screen (layout report_detail_recording). */
public final class RecordingItemBinding2 {
    public final ConstraintLayout root;
    public final ConstraintLayout row;
    public final ConstraintLayout overlay;
    public final CheckBox checkBox;
    public final ImageView favoriteIcon;
    public final TextView nameText;
    public final TextView detailsText;
    public final WaveformView waveform;
    public final ImageView playIcon;
    public final ImageView optionsIcon;
    public final Button deleteButton;

    public RecordingItemBinding2(View root) {
        // The cast requires the layout's root to be a ConstraintLayout; any other type throws
        // ClassCastException here.
        this.root = (ConstraintLayout) root;
        // Unlike MoreBinding.bind, these lookups are not checked, so an id absent from the layout
        // leaves its field null instead of failing at bind time.
        this.row = root.findViewById(R.id.recordingRow);
        this.overlay = root.findViewById(R.id.recordingOverlay);
        this.checkBox = root.findViewById(R.id.recordingCheckBox);
        this.favoriteIcon = root.findViewById(R.id.recordingFavoriteIcon);
        this.nameText = root.findViewById(R.id.recordingName);
        this.detailsText = root.findViewById(R.id.recordingDetails);
        this.waveform = root.findViewById(R.id.waveformView);
        this.playIcon = root.findViewById(R.id.recordingPlayIcon);
        this.optionsIcon = root.findViewById(R.id.recordingOptionsIcon);
        // The field deleteButton is bound to the view whose id is recordingUnlockButton.
        this.deleteButton = root.findViewById(R.id.recordingUnlockButton);
    }

    public static RecordingItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout parameters, and the returned view
        // is left for the caller to attach.
        return new RecordingItemBinding2(inflater.inflate(R.layout.report_detail_recording, parent, false));
    }
}
