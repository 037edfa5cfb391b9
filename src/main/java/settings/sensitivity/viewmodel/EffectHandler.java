package settings.sensitivity.viewmodel;

import android.view.View;
import android.widget.TextView;

import com.briletix.sleepcenter.customViews.WaveformView;
import com.briletix.sleepcenter.settings.sensitivity.SensitivityFragment;

import java.util.Collections;
import java.util.List;

import app.media.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import layouts.PromoBinding;

/**
 * Case 16 of the merged app.datastore.EffectHandler, which stays out of the build: the sensitivity screen's events.
 * kind is always 16 here.
 */
public final class EffectHandler implements FlowCollector {
    public final int kind;
    public final SensitivityFragment fragment;

    public EffectHandler(int kind, SensitivityFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        SensitivityEvent sensitivityEvent = (SensitivityEvent) value;
        SensitivityFragment sensitivityFragment = this.fragment;
        if (sensitivityEvent instanceof SensitivityTextShown) {
            try {
                // checkNotNull throws NullPointerException when the binding is null, and the catch
                // below swallows it, so the label is simply not shown.
                PromoBinding promoBinding = sensitivityFragment.sensitivityBinding;
                Intrinsics.checkNotNull(promoBinding);
                AppUtils.show2((TextView) promoBinding.tvNoiseExceeds);
            } catch (NullPointerException e) {
                // the view binding is already gone
            }
        } else if (sensitivityEvent instanceof ScrollToWaveform) {
            View view = sensitivityFragment.getView();
            if (view != null) {
                // The task runs later from the view's message queue, not inline. Nothing is
                // scheduled when the fragment has no view.
                view.post(new NoiseLabelFadeTask(sensitivityFragment));
            }
        } else if (sensitivityEvent instanceof UpdateWaveform) {
            PromoBinding promoBinding = sensitivityFragment.sensitivityBinding;
            // Unlike the label case, a missing binding here is not caught and the exception
            // propagates.
            Intrinsics.checkNotNull(promoBinding);
            float level = ((UpdateWaveform) sensitivityEvent).rms;
            // Each event adds exactly one sample to the waveform.
            List samples = Collections.singletonList(Float.valueOf(level));
            ((WaveformView) promoBinding.waveformView).addSamples(samples, null);
        }
        return Unit.INSTANCE;
    }
}
