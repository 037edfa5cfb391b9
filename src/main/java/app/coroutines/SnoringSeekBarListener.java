/*
 * Seek bar listener that turns each progress change into a fraction, progress / 100, and sends it
 * as a SnoringDetectionChanged event to the fragment's view model. Touch start and stop only check
 * that their argument is non-null.
 */
package app.coroutines;

import kotlinx.coroutines.BuildersKt;

import android.widget.SeekBar;

import androidx.lifecycle.ViewModelKt;

import com.briletix.sleepcenter.settings.snoringDetection.SnoringDetectionFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SnoringSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final SnoringDetectionFragment fragment;

    public SnoringSeekBarListener(SnoringDetectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter((Object) seekbar, "seekbar");
        // Example: progress 65 becomes 0.65f, the inverse of the times 100 scaling used when the
        // bar is initialized.
        final float value = progress / 100.0f;
        SnoringDetectionViewModel snoringDetectionViewModel = fragment.viewModel;
        // fromUser is not checked, so programmatic progress changes also produce events. Each
        // change launches its own coroutine in viewModelScope, which is cancelled when the view
        // model is cleared.
        if (snoringDetectionViewModel != null) {
            final SnoringDetectionChanged event = new app.coroutines.SnoringDetectionChanged(value);
            // Hands the change to the view model in its coroutine scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(snoringDetectionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupSuspendBlock(snoringDetectionViewModel, event));
        } else {
            // Always throws when the fragment's viewModel is null, so the next line is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter((Object) seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        Intrinsics.checkNotNullParameter((Object) seekbar, "seekbar");
    }
}
