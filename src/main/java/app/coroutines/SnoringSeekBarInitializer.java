/*
 * Coroutine block that copies the current snoringLevel value onto the seek bar once and then
 * attaches SnoringSeekBarListener. From then on, user moves flow back into the view model. create
 * ignores its value argument, and invoke runs invokeSuspend immediately.
 */
package app.coroutines;

import bindings.FavoriteRecordingsBinding;

import android.widget.SeekBar;

import com.briletix.sleepcenter.settings.snoringDetection.SnoringDetectionFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class SnoringSeekBarInitializer extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SnoringDetectionFragment fragment;

    public SnoringSeekBarInitializer(SnoringDetectionFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        final SnoringSeekBarInitializer fragment = new SnoringSeekBarInitializer(this.fragment, continuation);
        return fragment;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        final SnoringSeekBarInitializer initializer = (SnoringSeekBarInitializer) create(scope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        initializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        final SnoringDetectionFragment fragment = this.fragment;
        final FavoriteRecordingsBinding binding = fragment.binding;
        Intrinsics.checkNotNull((Object) binding);

        final SnoringDetectionViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            // Truncates rather than rounds: a stored 0.655 gives 65.5 and then progress 65, on the
            // 0 to 100 scale the listener divides back by 100.
            final int progress = (int)(((Number) viewModel.snoringLevel.getValue()).floatValue() * 100);
            final SeekBar seekBar = (SeekBar) binding.seekBar;
            // setProgress runs before the listener is attached. Otherwise this initial set would
            // fire onProgressChanged, which does not check fromUser, and launch a write of the
            // same value back to the view model.
            seekBar.setProgress(progress);
            seekBar.setOnSeekBarChangeListener(new SnoringSeekBarListener(fragment));
            return Unit.INSTANCE;
        }

        // Reached when the fragment's viewModel is null. This call always throws
        // UninitializedPropertyAccessException, so the next line never runs.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
