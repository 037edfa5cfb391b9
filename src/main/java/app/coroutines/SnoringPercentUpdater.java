/*
 * Coroutine block that takes each snoring value, a fraction, turns it into a whole percentage and
 * writes it into percentText. create makes a fresh instance carrying the value in progress, and
 * invoke runs that instance's invokeSuspend at once, with no suspension point.
 */
package app.coroutines;

import bindings.FavoriteRecordingsBinding;

import android.widget.TextView;

import com.briletix.sleepcenter.settings.snoringDetection.SnoringDetectionFragment;

import java.util.Arrays;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class SnoringPercentUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public float progress;

    public final SnoringDetectionFragment fragment;

    public SnoringPercentUpdater(SnoringDetectionFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        final SnoringPercentUpdater fragment2 = new SnoringPercentUpdater(fragment, continuation);
        // Each emitted value gets its own instance, so the progress of one run is never
        // overwritten by the next.
        fragment2.progress = ((Number) value).floatValue();
        return fragment2;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        final float progress = ((Number) value).floatValue();
        final SnoringPercentUpdater updater = (SnoringPercentUpdater) create(progress, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        final float progress = this.progress;
        final SnoringDetectionFragment fragment = this.fragment;
        final FavoriteRecordingsBinding binding = fragment.binding;
        // Throws NullPointerException if the binding has already been cleared, for example when
        // the view is gone.
        Intrinsics.checkNotNull((Object) binding);

        fragment.getClass();

        // Scales the fraction and rounds it to no decimals using the default locale; for example,
        // 0.424 becomes 42.4, which is shown as "42%".
        final String percentage = String.format("%.0f%%", Arrays.copyOf(new Object[]{Float.valueOf(progress * 100)}, 1));
        ((TextView) binding.percentText).setText(percentage);

        return Unit.INSTANCE;
    }
}
