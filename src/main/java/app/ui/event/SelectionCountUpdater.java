/*
 * A coroutine block that receives the list of selected recordings, stores a copy of it in the
 * adapter, redraws only the rows whose selection changed, and writes the selected count into the
 * action mode's custom view. The count is written even without an adapter, as long as an action
 * mode with that custom view exists.
 */
package app.ui.event;

import android.view.ActionMode;
import android.view.View;
import android.widget.TextView;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import java.util.ArrayList;
import java.util.List;

import app.sleep.entity.Recording;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionCountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The selected recordings list handed to create.
     */
    public Object selected;
    public final ReportDetailFragment fragment;

    public SelectionCountUpdater(ReportDetailFragment reportDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = reportDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectionCountUpdater selectionCountUpdater = new SelectionCountUpdater(this.fragment, continuation);
        selectionCountUpdater.selected = obj;
        return selectionCountUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectionCountUpdater) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        View customView;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.selected;
        ReportDetailFragment reportDetailFragment = this.fragment;
        RecordingsAdapter recordingsAdapter = reportDetailFragment.adapter;
        if (recordingsAdapter != null) {
            Intrinsics.checkNotNullParameter(list, "recordings");
            // Snapshots the old selection before it is replaced, so each row can compare its
            // membership before and after.
            List previous = CollectionsKt.toList(recordingsAdapter.selectedRecordings);
            // The adapter keeps its own ArrayList copy, so later changes to the received list do
            // not alter its selection.
            recordingsAdapter.selectedRecordings = new ArrayList(list);
            int position = 0;
            for (Object item : recordingsAdapter.recordings) {
                int next = position + 1;
                // position turns negative only after int overflow; throwIndexOverflow raises an
                // exception in that case.
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Recording recording = (Recording) item;
                // Only rows whose selection state changed are redrawn.
                if (previous.contains(recording) != recordingsAdapter.selectedRecordings.contains(recording)) {
                    // Example: old selection [A, B] and new [B, C] over rows A, B, C redraws rows
                    // 0 and 2, while row 1 stays as it is.
                    recordingsAdapter.notifyItemChanged(position);
                }
                position = next;
            }
        }
        ActionMode actionMode = reportDetailFragment.actionMode;
        // Looks up the counter view only when an action mode exists and has a custom view;
        // otherwise textView stays null and no count is written.
        TextView textView = (actionMode == null || (customView = actionMode.getCustomView()) == null) ? null : (TextView) customView.findViewById(2131231667);
        if (textView != null) {
            // Shows the size of the received list, e.g. "3" for three selected recordings.
            textView.setText(String.valueOf(list.size()));
        }
        return Unit.INSTANCE;
    }
}
