/*
 * Turns selection mode on or off whenever a Boolean is collected. When it turns on, an action mode
 * is started on the activity with a SelectionActionModeCallback and stored in the fragment's
 * actionMode; a custom view is inflated into it and its two image buttons are wired to the delete
 * and menu handlers. When it turns off, the current action mode is finished if there is one. In
 * both cases every month adapter's selectionMode is set and its report rows are rebound.
 */
package app.history.ui;

import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.garveTia.ui.SelectionMenuClick;
import app.ui.event.SelectionActionModeCallback;

import com.briletix.sleepcenter.history.HistoryFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Collection;

public final class SelectionModeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Unboxed emission stored by create; a null Boolean throws during unboxing.
     */
    public boolean selectionActive;
    public final HistoryFragment fragment;

    /** The collector HistoryFragment hands to collectFlowInLifecycle. */
    public SelectionModeLambda(HistoryFragment historyFragment) {
        this(historyFragment, null);
    }

    public SelectionModeLambda(HistoryFragment historyFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = historyFragment;
        int i = 6 | 2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectionModeLambda selectionModeLambda = new SelectionModeLambda(this.fragment, continuation);
        selectionModeLambda.selectionActive = ((Boolean) obj).booleanValue();
        return selectionModeLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Boolean bool = (Boolean) obj;
        bool.booleanValue();
        return ((SelectionModeLambda) create(bool, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        boolean active = this.selectionActive;
        if (active) {
            this.fragment.getClass();
            // startActionMode may return null; the field then stays null, so no custom view or
            // listeners are set and no count can be shown.
            ActionMode startActionMode = this.fragment.requireActivity().startActionMode(new SelectionActionModeCallback(this.fragment, 1));
            this.fragment.actionMode = startActionMode;
            if (startActionMode != null) {
                startActionMode.setCustomView(LayoutInflater.from(this.fragment.requireContext()).inflate(2131427356, null));
            }
            ActionMode actionMode = this.fragment.actionMode;
            if (actionMode != null) {
                final HistoryFragment historyFragment = this.fragment;
                View customView = actionMode.getCustomView();
                if (customView != null) {
                    // Each button is wired only if it is found in the inflated view.
                    ImageView imageView = (ImageView) customView.findViewById(2131231145);
                    if (imageView != null) {
                        imageView.setOnClickListener(new DeleteReportsButton(historyFragment));
                    }
                    ImageView imageView2 = (ImageView) customView.findViewById(2131231170);
                    if (imageView2 != null) {
                        imageView2.setOnClickListener(new SelectionMenuClick(customView, 3, historyFragment));
                    }
                }
            }
        } else {
            ActionMode actionMode2 = this.fragment.actionMode;
            if (actionMode2 != null) {
                // The action mode is finished, but the fragment's actionMode field is not reset in
                // this method.
                actionMode2.finish();
            }
        }
        for (HistoryAdapter historyAdapter : (Collection<HistoryAdapter>) this.fragment.selectedItems.values()) {
            historyAdapter.selectionMode = active;
            // Only report rows are rebound, not the header. A header plus 4 reports rebinds 4 rows
            // from position 1, and a header with no reports gives a count of 0.
            int itemCount = historyAdapter.items.size() - 1;
            historyAdapter.notifyItemRangeChanged(1, itemCount);
        }
        return Unit.INSTANCE;
    }
}
