/*
 * Collects recently deleted screen events and shows the matching confirmation dialog on the
 * fragment. DeleteAllEvent asks once, and only its positive button is wired to the fragment,
 * through ConfirmDialogClickListener code 2. ResetEvent shows a titled dialog that cannot be
 * cancelled, with both buttons wired, using codes 0 and 1. Any other event is ignored.
 */
package app.datastore;

import android.content.Context;

import com.briletix.sleepcenter.recentlyDeleted.RecentlyDeletedFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.trash.ConfirmDialogClickListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import trash.DeleteAllEvent;
import trash.ResetEvent;
import trash.TrashEvent;

/** The recently deleted screen's events (EffectHandler case 12). */
public final class TrashEffects implements FlowCollector {
    public final RecentlyDeletedFragment fragment;

    public TrashEffects(RecentlyDeletedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        TrashEvent trashEvent = (TrashEvent) value;
        RecentlyDeletedFragment recentlyDeletedFragment = this.fragment;
        // Events are matched by equality with their single instances rather than by type.
        if (Intrinsics.areEqual(trashEvent, DeleteAllEvent.INSTANCE)) {
            Context context = recentlyDeletedFragment.requireContext();
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 2131951619);
            builder.setMessage(2131886458);
            // Code 2 tells ConfirmDialogClickListener which fragment action to run; the null
            // negative listener means that button just closes the dialog with no callback.
            builder.setPositiveButton(2131886190, new ConfirmDialogClickListener(recentlyDeletedFragment, 2));
            builder.setNegativeButton(2131886152, null);
            builder.show();
        } else if (Intrinsics.areEqual(trashEvent, ResetEvent.INSTANCE)) {
            Context context = recentlyDeletedFragment.requireContext();
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 2131951619);
            // With cancelable false, the dialog closes only through one of its two buttons, and
            // each button has its own listener.
            builder.setTitle(2131886493);
            builder.setMessage(2131886497);
            // Codes 0 and 1 select different ConfirmDialogClickListener actions, so the fragment
            // learns which button was pressed rather than only that the dialog closed.
            builder.setPositiveButton(2131886183, new ConfirmDialogClickListener(recentlyDeletedFragment, 0));
            builder.setNegativeButton(2131886152, new ConfirmDialogClickListener(recentlyDeletedFragment, 1));
            builder.setCancelable(false);
            builder.show();
        }
        // The dialog's result arrives later through the listeners, not through this return value.
        return Unit.INSTANCE;
    }
}
