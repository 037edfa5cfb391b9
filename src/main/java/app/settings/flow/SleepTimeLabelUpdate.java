package app.settings.flow;

import android.widget.TextView;

import com.briletix.sleepcenter.settings.SettingsFragment;

import app.media.AppUtils;
import app.media.ResourceString;
import A0.PromoBinding;
import l5.Triple;
import l5.Unit;
import p5.Continuation;
import r5.SuspendLambda;
import y5.Function2;
import z4.KeyProvider;
import z5.Intrinsics;

/**
 * Writes the label for one Triple from an upstream flow. Its elements must be Boolean,
 * RecordingType and Boolean, otherwise the casts throw.
 */
public final class SleepTimeLabelUpdate extends SuspendLambda implements Function2 {
    public Object value;
    public final SettingsFragment fragment;

    public SleepTimeLabelUpdate(SettingsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SleepTimeLabelUpdate lambda = new SleepTimeLabelUpdate(fragment, continuation);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Runs the whole body at once and always returns Unit. It does not suspend.
        SleepTimeLabelUpdate lambda = (SleepTimeLabelUpdate) create((Triple) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        b3.a_2.throwOnFailure(result);
        Triple triple = (Triple) this.value;
        ResourceString resourceString = AppUtils.recordingTypeText(
                (Boolean) triple.first,
                (RecordingType) triple.second,
                (Boolean) triple.third
        );

        SettingsFragment fragment = this.fragment;
        KeyProvider binding = fragment.binding;
        // binding is non-null only while the fragment's view exists. A value that arrives after
        // that throws here.
        Intrinsics.checkNotNull(binding);
        ((TextView) ((PromoBinding) binding.sleepTimeBinding).textView).setText(fragment.localizeText(resourceString));
        return Unit.INSTANCE;
    }
}
