/*
 * Turns seek bar moves for one Sound into volume events for the fragment's TorreFenViewModel.
 * Progress is divided by 100, so 35 becomes volume 0.35. User drags send OnVolumeChanged, and
 * releasing the thumb sends OnVolumeChangeStopped with the final progress.
 */
package app.torrefen.ui;

import android.widget.SeekBar;

import app.sleep.entity.Sound;

import com.briletix.sleepcenter.settings.torreFen.TorreFenFragment;

public final class SoundSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TorreFenAdapter adapter;
    public final Sound sound;

    public SoundSeekBarListener(TorreFenAdapter torreFenAdapter, Sound sound) {
        this.adapter = torreFenAdapter;
        this.sound = sound;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        z5.h.e(seekBar, "seekbar");
        // Skips changes made in code, such as the adapter's setProgress during binding, so binding
        // a row sends no event.
        if (fromUser) {
            TorreFenFragment fragment = this.adapter.listener;
            float volume = progress / 100.0f;
            TorreFenViewModel viewModel = fragment.viewModel;
            // A null viewModel ends in a throw here instead of the event being dropped silently.
            if (viewModel == null) {
                z5.h.g("viewModel");
                throw null;
            }
            viewModel.onAction(new OnVolumeChanged(this.sound, volume));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        z5.h.e(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        z5.h.e(seekBar, "seekbar");
        TorreFenFragment fragment = this.adapter.listener;
        // Reads the progress from the seek bar itself, because this callback carries no progress
        // value.
        float volume = seekBar.getProgress() / 100.0f;
        TorreFenViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            z5.h.g("viewModel");
            throw null;
        }
        viewModel.onAction(new OnVolumeChangeStopped(this.sound, volume));
    }
}
