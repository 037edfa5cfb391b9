/*
 * A coroutine block that receives a boolean and copies it into the fragment's recordings adapter
 * as its unlocked flag, redrawing every row only when the flag actually changes. invoke builds a
 * fresh instance through create, which stores the boolean, and then runs invokeSuspend with Unit.
 */
package app.ui.event;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AdapterFlagUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The boolean for this run, set by create before invokeSuspend reads it.
     */
    public boolean unlocked;
    public final ReportDetailFragment fragment;

    public AdapterFlagUpdater(ReportDetailFragment reportDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = reportDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AdapterFlagUpdater adapterFlagUpdater = new AdapterFlagUpdater(this.fragment, continuation);
        adapterFlagUpdater.unlocked = (Boolean) obj;
        return adapterFlagUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdapterFlagUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean unlocked = this.unlocked;
        RecordingsAdapter recordingsAdapter = this.fragment.adapter;
        // Skips when no adapter is attached yet or it already holds the same value, so repeated
        // equal emissions cause no redraw; e.g. true arriving while the adapter's flag is already
        // true does nothing.
        if (recordingsAdapter != null && recordingsAdapter.unlocked != unlocked) {
            recordingsAdapter.unlocked = unlocked;
            int size = recordingsAdapter.recordings.size();
            // Marks every row from 0 up to the list size as changed with a null payload, so each
            // bound row rebinds with the new flag.
            recordingsAdapter.notifyItemRangeChanged(0, size, null);
        }
        return Unit.INSTANCE;
    }
}
