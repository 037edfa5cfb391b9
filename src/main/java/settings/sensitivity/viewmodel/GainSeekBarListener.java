/*
 * Converts seek bar progress to a linear gain and sends it to the sensitivity view model as an
 * OnSensitivityChanged event, launched in the view model's scope.
 */
package settings.sensitivity.viewmodel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.widget.SeekBar;

import androidx.lifecycle.ViewModelKt;

import com.briletix.sleepcenter.settings.sensitivity.SensitivityFragment;

public final class GainSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SensitivityFragment fragment;
    /**
     * Only its magnitude is used, so -40 and 40 shift progress the same way.
     */
    public final int offset;

    public GainSeekBarListener(SensitivityFragment fragment, int offset) {
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        // With offset -40, progress 30 gives -10 dB and a gain of 10^(-10/20) ≈ 0.316, while
        // progress 40 gives gain 1.
        float changedProgress = (float) (progress - Math.abs(this.offset));
        SensitivityFragment fragment = this.fragment;
        // progress is in decibels, the stored sensitivity is a linear gain
        float f = (float) Math.pow(10.0f, changedProgress / 20.0f);
        SensitivityViewModel viewModel = fragment.sensitivityViewModel;
        OnSensitivityChanged value = new OnSensitivityChanged(f);
        // fromUser is ignored, so programmatic changes are sent too, each in its own coroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SensitivityChangeCoroutine(viewModel, value, null));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar) {
    }
}
