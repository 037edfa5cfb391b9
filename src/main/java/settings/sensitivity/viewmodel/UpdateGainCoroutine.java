/*
 * Coroutine step run for each new gain value. It moves gainLayout over the waveform, hides the
 * noise warning label and shows the value as a decibel label. create stores the gain in a fresh
 * instance before invokeSuspend reads it.
 */
package settings.sensitivity.viewmodel;

import app.media.AppUtils;
import app.settings.flow.SettingsKeys;

import kotlin.ResultKt;

import android.widget.TextView;

import com.briletix.sleepcenter.settings.sensitivity.SensitivityFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class UpdateGainCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public float value;
    public final SensitivityFragment fragment;

    public UpdateGainCoroutine(SensitivityFragment sensitivityFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = sensitivityFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateGainCoroutine updateGainCoroutine = new UpdateGainCoroutine(this.fragment, continuation);
        updateGainCoroutine.value = ((Number) obj).floatValue();
        return updateGainCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float floatValue = ((Number) obj).floatValue();
        Continuation continuation = (Continuation) obj2;
        UpdateGainCoroutine updateGainCoroutine = (UpdateGainCoroutine) create(floatValue, continuation);
        return updateGainCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A gain of 0.1 (-20 dB) gives a scale of 35/55 ≈ 0.64, and gain 10 gives 75/55 ≈ 1.36,
        // with no upper cap. Gain 0 gives -Infinity, clamped to 0, and a negative gain gives NaN,
        // which Math.max passes through.
        float f = this.value;
        // -55 dB maps to 0 and 0 dB to 1 of the waveform height
        this.fragment.N().post(new WaveformOffsetRunnable(this.fragment, Math.max(((((float) Math.log10(f)) * 20.0f) + 55.0f) / 55.0f, 0.0f)));
        // Any earlier noise warning is hidden on each gain change.
        AppUtils.makeInvisible((TextView) this.fragment.sensitivityBinding.tvNoiseExceeds);
        ((TextView) this.fragment.sensitivityBinding.tvNoiseLevel).setText(this.fragment.S(SettingsKeys.decibelLabel(f)));
        return Unit.INSTANCE;
    }
}
