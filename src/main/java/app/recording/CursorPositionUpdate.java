/*
 * Moves or removes the playback cursor on the share screen's waveform view from one float
 * position, as a Kotlin suspend lambda. create stores the unboxed position in a new instance, and
 * invoke runs its body straight away with no suspension point. Each branch reads the fragment's
 * binding and throws if it is null.
 */
package app.recording;

import com.briletix.sleepcenter.customViews.WaveformView;
import com.briletix.sleepcenter.history.shareRecordings.ShareRecordingsFragment;

import databinding.FragmentShareBinding;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class CursorPositionUpdate extends SuspendLambda implements Function2 {
    public final ShareRecordingsFragment fragment;
    public float position;

    public CursorPositionUpdate(ShareRecordingsFragment shareRecordingsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = shareRecordingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShareRecordingsFragment shareRecordingsFragment = this.fragment;
        CursorPositionUpdate cursorPositionUpdate = new CursorPositionUpdate(shareRecordingsFragment, continuation);
        // Any Number is accepted and narrowed to float, so a Double such as 0.25 becomes 0.25f.
        cursorPositionUpdate.position = ((Number) obj).floatValue();
        return cursorPositionUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float floatValue = ((Number) obj).floatValue();
        CursorPositionUpdate cursorPositionUpdate = (CursorPositionUpdate) create(Float.valueOf(floatValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cursorPositionUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // The position is compared exactly against -1.0f, so a value such as -0.5f or -2f is not
        // taken as the removal case and goes to setCursorPosition instead.
        float position = this.position;
        ShareRecordingsFragment shareRecordingsFragment = this.fragment;

        // A position of -1 removes the cursor
        if (position == -1.0f) {
            FragmentShareBinding fragmentShareBinding = shareRecordingsFragment.binding;
            Intrinsics.checkNotNull(fragmentShareBinding);

            ((WaveformView) fragmentShareBinding.waveformView).clearCursor();
        } else {
            FragmentShareBinding fragmentShareBinding2 = shareRecordingsFragment.binding;
            Intrinsics.checkNotNull(fragmentShareBinding2);

            ((WaveformView) fragmentShareBinding2.waveformView).setCursorPosition(position);
        }
        return Unit.INSTANCE;
    }
}
