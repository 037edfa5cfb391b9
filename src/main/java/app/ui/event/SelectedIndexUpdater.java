/*
 * A coroutine block that receives a row position, makes it the adapter's active position, and
 * redraws both the newly active row and the previously active one. The value -1 stands for no
 * active row and is never passed to notifyItemChanged.
 */
package app.ui.event;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SelectedIndexUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public int position;
    public final ReportDetailFragment fragment;

    public SelectedIndexUpdater(ReportDetailFragment reportDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = reportDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectedIndexUpdater selectedIndexUpdater = new SelectedIndexUpdater(this.fragment, continuation);
        // Accepts any Number and narrows it to an int.
        selectedIndexUpdater.position = ((Number) obj).intValue();
        return selectedIndexUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectedIndexUpdater) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int position = this.position;
        RecordingsAdapter recordingsAdapter = this.fragment.adapter;
        if (recordingsAdapter != null) {
            // The old position is read before it is overwritten so its row can be rebound with the
            // new state as well.
            int previous = recordingsAdapter.activePosition;
            recordingsAdapter.activePosition = position;
            // Example: previous 3 and new 7 redraws rows 7 and 3; new -1 after 3 redraws only row
            // 3; the same position twice redraws that row twice.
            if (position != -1) {
                recordingsAdapter.notifyItemChanged(position);
            }
            if (previous != -1) {
                recordingsAdapter.notifyItemChanged(previous);
            }
        }
        return Unit.INSTANCE;
    }
}
