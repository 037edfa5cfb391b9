/*
 * Pushes a RecordingWaveform into the share screen's WaveformView. b stores the value on a fresh
 * instance, and l builds that instance and runs p on it at once. p reads the fragment's binding at
 * that moment, so the binding has to be non-null whenever a waveform arrives.
 */
package app.recording;

import com.briletix.sleepcenter.customViews.WaveformView;
import com.briletix.sleepcenter.history.shareRecordings.ShareRecordingsFragment;

import java.util.ArrayList;

import app.share.FragmentShareBinding;

public final class WaveformCoroutine extends r5.g_2 implements y5.p_2 {
    public Object waveform;
    public final ShareRecordingsFragment fragment;

    public WaveformCoroutine(ShareRecordingsFragment fragment, p5.d_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final p5.d_2 b(Object value, p5.d_2 completion) {
        WaveformCoroutine coroutine = new WaveformCoroutine(this.fragment, completion);
        coroutine.waveform = value;
        return coroutine;
    }

    @Override
    public final Object l(Object value, Object completion) {
        WaveformCoroutine coroutine = (WaveformCoroutine) b((RecordingWaveform) value, (p5.d_2) completion);
        l5.m_2 unit = l5.m_2.a;
        coroutine.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        b3.a_2.f0(result);
        RecordingWaveform waveform = (RecordingWaveform) this.waveform;
        // A null waveform is skipped, and the view keeps whatever samples it already has.
        if (waveform != null) {
            FragmentShareBinding binding = this.fragment.binding;
            z5.h.b(binding);
            // Both arguments come from the same waveform object, so the view receives them
            // together in a single addSamples call.
            ArrayList activeSamples = waveform.activeSamples;
            ((WaveformView) binding.waveformView).addSamples(waveform.waveformData, activeSamples);
        }
        return l5.m_2.a;
    }
}
