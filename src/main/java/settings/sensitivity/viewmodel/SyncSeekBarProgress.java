/*
 * Coroutine step that sets up the sensitivity seek bar from a decibel range. The bar spans the
 * range, and its position shows the stored gain in decibels above the lower bound. Only then is a
 * GainSeekBarListener attached, with that bound as its offset.
 */
package settings.sensitivity.viewmodel;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.StateFlow;

import android.widget.SeekBar;

import kotlin.ResultKt;

import com.briletix.sleepcenter.settings.sensitivity.SensitivityFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SyncSeekBarProgress extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SensitivityFragment fragment;
    public final int minDb;
    public final int maxDb;

    public SyncSeekBarProgress(SensitivityFragment sensitivityFragment, int level, int decibels, Continuation continuation) {
        super(2, continuation);
        this.fragment = sensitivityFragment;
        this.minDb = level;
        this.maxDb = decibels;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int decibels = this.maxDb;
        return new SyncSeekBarProgress(this.fragment, this.minDb, decibels, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncSeekBarProgress) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int rangeDb = Math.abs(this.minDb - this.maxDb);
        // The lower bound, whichever argument holds it; with -60 and 0 the max is 60 and the
        // offset is -60.
        int decibels = Math.min(this.minDb, this.maxDb);
        SeekBar seekBar = (SeekBar) this.fragment.sensitivityBinding.sensitivitySeekBar;
        seekBar.setMax(rangeDb);
        SensitivityViewModel viewModel = this.fragment.sensitivityViewModel;
        // the stored linear gain is shown in decibels, shifted by the offset
        int curProgress = (int) (20.0f * ((float) Math.log10(((Number) ((StateFlow) viewModel.state).getValue()).floatValue()))) - decibels;
        seekBar.setProgress(curProgress);
        // Attaching after setProgress means this new listener does not receive the initial
        // position as a sensitivity change.
        seekBar.setOnSeekBarChangeListener(new GainSeekBarListener(this.fragment, decibels));
        return Unit.INSTANCE;
    }
}
