/*
 * Renders a (Boolean, RecordingType, Boolean) triple as text in the TextView of
 * binding.sleepTimeBinding on the settings fragment. AppUtils.recordingTypeText builds a
 * ResourceString from the three values, and the fragment's localizeText turns it into the
 * displayed text. invoke makes a fresh instance for each triple, runs it at once and returns Unit.
 */
package app.settings.flow;

import android.widget.TextView;

import com.briletix.sleepcenter.settings.SettingsFragment;

import app.media.AppUtils;
import app.media.ResourceString;
import A0.PromoBinding;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import z4.KeyProvider;
import kotlin.jvm.internal.Intrinsics;

public final class SleepTimeLabelUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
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
        SleepTimeLabelUpdate lambda = (SleepTimeLabelUpdate) create((Triple) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The elements are cast in order, so a triple whose second element is not a RecordingType
        // throws ClassCastException; the third element is a Boolean here, unlike the duration in
        // RecordingLabelUpdate.
        Triple triple = (Triple) this.value;
        ResourceString resourceString = AppUtils.recordingTypeText(
                (Boolean) triple.getFirst(),
                (RecordingType) triple.getSecond(),
                (Boolean) triple.getThird()
        );

        SettingsFragment fragment = this.fragment;
        KeyProvider binding = fragment.binding;
        // Throws NullPointerException if the fragment's binding is null when a triple arrives.
        Intrinsics.checkNotNull(binding);
        ((TextView) ((PromoBinding) binding.sleepTimeBinding).textView).setText(fragment.localizeText(resourceString));
        return Unit.INSTANCE;
    }
}
