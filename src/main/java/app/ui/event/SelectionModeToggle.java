/*
 * A coroutine block that receives a selection-mode flag, starts or finishes the activity's action
 * mode to match, and then resets the adapter's selection. Turning on starts an action mode with a
 * SelectionActionModeCallback, inflates a custom layout into it and attaches a click listener to
 * an image inside that layout; turning off finishes any current action mode. Either way, when the
 * adapter exists its selected recordings are cleared and all of its rows are redrawn.
 */
package app.ui.event;

import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SelectionModeToggle extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean selectionMode;
    public final ReportDetailFragment fragment;

    public SelectionModeToggle(ReportDetailFragment reportDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = reportDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectionModeToggle selectionModeToggle = new SelectionModeToggle(this.fragment, continuation);
        selectionModeToggle.selectionMode = (Boolean) obj;
        return selectionModeToggle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectionModeToggle) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean selectionMode = this.selectionMode;
        ReportDetailFragment reportDetailFragment = this.fragment;
        if (selectionMode) {
            // requireActivity throws if the fragment is detached, and startActionMode can return
            // null, which the null checks below allow for.
            reportDetailFragment.actionMode = reportDetailFragment.requireActivity().startActionMode(new SelectionActionModeCallback(reportDetailFragment, 2));
            ActionMode actionMode = reportDetailFragment.actionMode;
            if (actionMode != null) {
                // Inflated with no parent, so the layout's root is not given layout params from a
                // parent.
                actionMode.setCustomView(LayoutInflater.from(reportDetailFragment.getContext()).inflate(2131427358, (ViewGroup) null));
            }
            ActionMode actionMode2 = reportDetailFragment.actionMode;
            if (actionMode2 != null) {
                View customView = actionMode2.getCustomView();
                if (customView != null) {
                    ImageView imageView = (ImageView) customView.findViewById(2131231167);
                    if (imageView != null) {
                        // findViewById returns null when the layout lacks that id, and then no
                        // listener is attached.
                        imageView.setOnClickListener(new ClickActionListener(customView, 7, reportDetailFragment));
                    }
                }
            }
        } else {
            ActionMode actionMode3 = reportDetailFragment.actionMode;
            if (actionMode3 != null) {
                actionMode3.finish();
            }
        }
        RecordingsAdapter recordingsAdapter = reportDetailFragment.adapter;
        if (recordingsAdapter != null) {
            recordingsAdapter.selectionMode = selectionMode;
            // Clearing happens on both transitions, so entering or leaving selection mode starts
            // from an empty selection whenever the adapter exists.
            recordingsAdapter.selectedRecordings.clear();
            int size = recordingsAdapter.recordings.size();
            // Notifies every row, since both the mode flag and the cleared selection apply
            // adapter-wide.
            recordingsAdapter.notifyItemRangeChanged(0, size, null);
        }
        return Unit.INSTANCE;
    }
}
