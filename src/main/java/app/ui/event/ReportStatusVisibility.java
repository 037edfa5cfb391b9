/*
 * A coroutine block that receives the selected ReportTab and sets the visibility of the statistics
 * panel, the recordings list and the footer text to match. It branches on ordinal, so the effect
 * follows the order of the enum's constants rather than their names, and ordinals other than 0 and
 * 1 change nothing. On the second tab it only hides the statistics and leaves the list and footer
 * as they were.
 */
package app.ui.event;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import app.media.AppUtils;
import databinding.ReportDetailBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ReportStatusVisibility extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The ReportTab given to create, stored as Object and cast back in invokeSuspend.
     */
    public Object tab;
    public final ReportDetailFragment fragment;

    public ReportStatusVisibility(ReportDetailFragment reportDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = reportDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReportStatusVisibility reportStatusVisibility = new ReportStatusVisibility(this.fragment, continuation);
        reportStatusVisibility.tab = obj;
        return reportStatusVisibility;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportStatusVisibility) create((ReportTab) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Because the switch is on ordinal, reordering the ReportTab constants would change which
        // branch each tab takes.
        int ordinal = ((ReportTab) this.tab).ordinal();
        ReportDetailFragment reportDetailFragment = this.fragment;
        // The first tab shows the statistics only, the second one hides them.
        if (ordinal == 0) {
            ReportDetailBinding reportDetailBinding = reportDetailFragment.binding;
            // Each access re-reads binding and asserts it non-null, so running after the view has
            // been destroyed throws.
            Intrinsics.checkNotNull(reportDetailBinding);
            ConstraintLayout clReportStatistics = reportDetailBinding.clReportStatistics;
            Intrinsics.checkNotNullExpressionValue(clReportStatistics, "clReportStatistics");
            AppUtils.makeVisible(clReportStatistics);
            ReportDetailBinding reportDetailBinding3 = reportDetailFragment.binding;
            Intrinsics.checkNotNull(reportDetailBinding3);
            RecyclerView rvRecordings = reportDetailBinding3.rvRecordings;
            Intrinsics.checkNotNullExpressionValue(rvRecordings, "rvRecordings");
            // Hides the list and the footer, which RecordingsEmptyState may have made visible
            // earlier.
            AppUtils.hide(rvRecordings);
            ReportDetailBinding reportDetailBinding4 = reportDetailFragment.binding;
            Intrinsics.checkNotNull(reportDetailBinding4);
            TextView tvFooterText = reportDetailBinding4.tvFooterText;
            Intrinsics.checkNotNullExpressionValue(tvFooterText, "tvFooterText");
            AppUtils.hide(tvFooterText);
        } else if (ordinal == 1) {
            ReportDetailBinding reportDetailBinding2 = reportDetailFragment.binding;
            Intrinsics.checkNotNull(reportDetailBinding2);
            ConstraintLayout clReportStatistics2 = reportDetailBinding2.clReportStatistics;
            Intrinsics.checkNotNullExpressionValue(clReportStatistics2, "clReportStatistics");
            // Nothing else changes on this tab; the list and footer keep whatever visibility they
            // last had.
            AppUtils.hide(clReportStatistics2);
        }
        return Unit.INSTANCE;
    }
}
