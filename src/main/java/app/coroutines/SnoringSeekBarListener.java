package app.coroutines;

import J5.B_2;

import android.widget.SeekBar;

import androidx.lifecycle.U_2;

import com.briletix.sleepcenter.settings.snoringDetection.SnoringDetectionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SnoringSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final SnoringDetectionFragment fragment;

    public SnoringSeekBarListener(SnoringDetectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter((Object) seekbar, "seekbar");
        // Inverse of the initializer's scaling: progress 75 becomes 0.75f.
        final float value = progress / 100.0f;
        SnoringDetectionViewModel snoringDetectionViewModel = fragment.viewModel;
        if (snoringDetectionViewModel != null) {
            // fromUser is not checked, so programmatic progress changes also launch a change task.
            final SnoringDetectionChanged event = new app.coroutines.SnoringDetectionChanged(value);
            // Hands the change to the view model in its coroutine scope.
            B_2.n(U_2.h(snoringDetectionViewModel), null, 0, new SnoringDetectionChangeTask(snoringDetectionViewModel, event, null), 3);
        } else {
            // An unset viewModel fails with Kotlin's uninitialized-property exception, so the
            // following throw is never reached.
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
