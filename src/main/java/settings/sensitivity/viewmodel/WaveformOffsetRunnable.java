/*
 * Places the gain layout over the waveform view at height × (1 − getGain() × scale), so a larger
 * product moves it up from the bottom.
 */
package settings.sensitivity.viewmodel;

import android.widget.RelativeLayout;

import com.briletix.sleepcenter.customViews.WaveformView;
import com.briletix.sleepcenter.settings.sensitivity.SensitivityFragment;

public final class WaveformOffsetRunnable implements Runnable {
    public final SensitivityFragment fragment;
    public final float scale;

    public WaveformOffsetRunnable(SensitivityFragment fragment, float scale) {
        this.fragment = fragment;
        this.scale = scale;
    }

    /**
     * With height 400, getGain() 0.5 and scale 0.64, the layout sits at y 272; scale 0 puts it at
     * 400.
     */
    @Override
    public final void run() {
        ((RelativeLayout) this.fragment.sensitivityBinding.gainLayout).setY((((WaveformView) this.fragment.sensitivityBinding.waveformView).getHeight() * 1.0f) - (((WaveformView) this.fragment.sensitivityBinding.waveformView).getGain() * this.scale * ((WaveformView) this.fragment.sensitivityBinding.waveformView).getHeight()));
    }
}
