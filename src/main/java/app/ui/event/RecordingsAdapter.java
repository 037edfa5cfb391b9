/*
 * RecyclerView adapter that draws recordings for a report detail fragment and routes row
 * interactions back to it. The public fields hold the display state: the recordings, the selected
 * subset, selection mode, the unlocked flag, the report and the active position. onBindViewHolder
 * reads them fresh for each row, so changes show only after a rebind. Each bind installs new
 * listeners that capture the current holder, adapter and recording and reach the fragment's view
 * model.
 */
package app.ui.event;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.databinding.RecordingItemBinding2;
import app.media.AppUtils;
import app.sleep.entity.Recording;
import app.sleep.entity.Report;
import app.view.BufferMode;
import helpers.AtomicHelper;

import com.briletix.sleepcenter.customViews.WaveformView;
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import java.util.ArrayList;
import java.util.Arrays;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingsAdapter extends Adapter {
    /**
     * Compared against each holder's adapter position during bind; it starts at -1.
     */
    public int activePosition;
    /**
     * Read by the row click listener as the value it divides by the waveform width; this class
     * never writes it.
     */
    public float touchX;
    public final ReportDetailFragment fragment;
    /**
     * Optional: while it is null, names keep the default color and waveforms get no samples.
     */
    public Report report;
    public final ArrayList recordings;
    public ArrayList selectedRecordings;
    public boolean selectionMode;
    public boolean unlocked;

    public RecordingsAdapter(ReportDetailFragment fragment) {
        this.fragment = fragment;
        this.recordings = new ArrayList<>();
        this.selectedRecordings = new ArrayList<>();
        this.activePosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.recordings.size();
    }

    @Override
    public final long getItemId(int position) {
        // Recording ids serve as item ids, which RecyclerView relies on only after stable ids are
        // turned on through s.
        return ((Recording) this.recordings.get(position)).id;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        RecordingViewHolder holder = (RecordingViewHolder) viewHolder;
        Recording recording = (Recording) this.recordings.get(position);
        Intrinsics.checkNotNullParameter(recording, "recording");
        RecordingItemBinding2 recordingItemBinding = holder.binding;
        ConstraintLayout root = (ConstraintLayout) recordingItemBinding.root;
        RecordingsAdapter recordingsAdapter = holder.adapter;
        // Selection is tested with ArrayList.contains, so it follows Recording.equals and scans
        // the selected list on every bind.
        if (recordingsAdapter.selectedRecordings.contains(recording)) {
            root.setBackgroundColor(ContextCompat.getColor(root.getContext(), 2131034153));
        } else {
            // 0 is a fully transparent color, which clears any highlight left by the recording
            // this recycled view showed before.
            root.setBackgroundColor(0);
        }
        CheckBox checkBox = (CheckBox) recordingItemBinding.checkBox;
        checkBox.setChecked(recordingsAdapter.selectedRecordings.contains(recording));
        checkBox.setOnCheckedChangeListener(null);
        ConstraintLayout overlay = (ConstraintLayout) recordingItemBinding.overlay;
        boolean isActive = true;
        // The overlay is VISIBLE (0) only in selection mode, and only when the app is unlocked or
        // the recording is not locked; otherwise it is GONE (8). For example, selection mode with
        // a locked app and a locked recording gives GONE.
        overlay.setVisibility(recordingsAdapter.selectionMode && (recordingsAdapter.unlocked || !recording.isLocked) ? 0 : 8);
        ImageView favoriteIcon = (ImageView) recordingItemBinding.favoriteIcon;
        overlay.setOnClickListener(new ClickActionListener(recordingsAdapter, 6, recording));
        favoriteIcon.setVisibility(recordingsAdapter.selectionMode ? 8 : 0);
        if (recording.isFavorite) {
            favoriteIcon.setImageDrawable(ContextCompat.getDrawable(favoriteIcon.getContext(), 2131165341));
            // The view's tag records which drawable id is now shown.
            favoriteIcon.setTag(Integer.valueOf(2131165341));
        } else {
            favoriteIcon.setImageDrawable(ContextCompat.getDrawable(favoriteIcon.getContext(), 2131165340));
            favoriteIcon.setTag(Integer.valueOf(2131165340));
        }
        favoriteIcon.setOnClickListener(new RecordingIconClickListener(holder, recordingsAdapter, recording, 0));
        TextView nameText = (TextView) recordingItemBinding.nameText;
        nameText.setText(recording.name);
        // The snoring color applies only when a report is present and AtomicHelper.hasSnoring
        // returns true for this recording and report.
        if (recordingsAdapter.report == null || !AtomicHelper.hasSnoring(recording, recordingsAdapter.report)) {
            nameText.setTextColor(ContextCompat.getColor(nameText.getContext(), 2131034147));
        } else {
            nameText.setTextColor(ContextCompat.getColor(nameText.getContext(), 2131034886));
        }
        String timeText = AppUtils.formatTime(recording.startTime);
        String dText = AppUtils.formatDurationMinutesSeconds(AtomicHelper.durationOf(recording)).resolve(((TextView) recordingItemBinding.detailsText).getContext());
        ((TextView) recordingItemBinding.detailsText).setText(String.format("%s (%s)", Arrays.copyOf(new Object[]{timeText, dText}, 2)));
        WaveformView waveformView = (WaveformView) recordingItemBinding.waveform;
        waveformView.setType(BufferMode.BUFFER);
        Report report = recordingsAdapter.report;
        if (report != null) {
            // Samples are added only when a report exists, because buildSleepStageMask takes it;
            // the cursor is cleared either way.
            ArrayList buildSleepStageMask = AppUtils.buildSleepStageMask(recording, report);
            waveformView.addSamples(recording.waveformData, buildSleepStageMask);
        }
        waveformView.clearCursor();
        ConstraintLayout row = (ConstraintLayout) recordingItemBinding.row;
        // New listeners are made on every bind so they capture this row's recording; a reused view
        // would otherwise act on the recording it showed before.
        ViewTouchListener viewTouchListener = new ViewTouchListener(3, recordingsAdapter);
        row.setOnTouchListener(viewTouchListener);
        row.setOnClickListener(new RecordingIconClickListener(holder, recordingsAdapter, recording, 1));
        row.setOnLongClickListener(new RecordingLongClickListener(holder, recordingsAdapter, recording, 2));
        ImageView playIcon = (ImageView) recordingItemBinding.playIcon;
        // A row counts as active only when its adapter position equals activePosition.
        if (recordingsAdapter.activePosition != holder.getBindingAdapterPosition()) {
            isActive = false;
        }
        if (isActive) {
            playIcon.setImageDrawable(ContextCompat.getDrawable(playIcon.getContext(), 2131165347));
        } else {
            playIcon.setImageDrawable(ContextCompat.getDrawable(playIcon.getContext(), 2131165346));
        }
        playIcon.setOnClickListener(new RecordingRowActionListener(holder, recordingsAdapter, 0));
        ImageView optionsIcon = (ImageView) recordingItemBinding.optionsIcon;
        // Like the favorite icon, the options icon is GONE in selection mode.
        optionsIcon.setVisibility(recordingsAdapter.selectionMode ? 8 : 0);
        optionsIcon.setOnClickListener(new RecordingClickListener(holder, recordingsAdapter, optionsIcon, recording, 2));
        Button button = (Button) recordingItemBinding.deleteButton;
        // The inverse of the overlay's lock test: the button is VISIBLE only when the app is
        // locked and the recording is locked, and its kind 1 listener sends the lite-version
        // event.
        button.setVisibility(recordingsAdapter.unlocked || !recording.isLocked ? 8 : 0);
        button.setOnClickListener(new RecordingRowActionListener(holder, recordingsAdapter, 1));
    }

    @Override
    public final RecordingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecordingItemBinding2 binding = RecordingItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new RecordingViewHolder(this, binding);
    }

    /** setHasStableIds, as the fragment calls it. */
    public final void s(boolean hasStableIds) {
        setHasStableIds(hasStableIds);
    }
}
