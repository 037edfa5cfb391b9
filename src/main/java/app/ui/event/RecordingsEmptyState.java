/*
 * A coroutine block that receives a Triple of the selected tab, a loading flag and the list of
 * recordings, and decides whether the recordings list or the footer text is shown. It changes
 * nothing unless the tab is RECORDINGS. While loading, the list is made invisible and the footer
 * shows one message; once loaded, an empty list shows a second footer message, and a non-empty
 * list shows the list and hides the footer. The Triple's order matches the one built by
 * StateTripleCombiner.
 */
package app.ui.event;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import java.util.List;

import app.media.AppUtils;
import databinding.ReportDetailBinding;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RecordingsEmptyState extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the Triple given to create; it is stored as Object and cast back in invokeSuspend.
     */
    public Object state;
    public final ReportDetailFragment fragment;

    public RecordingsEmptyState(ReportDetailFragment reportDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = reportDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RecordingsEmptyState recordingsEmptyState = new RecordingsEmptyState(this.fragment, continuation);
        recordingsEmptyState.state = obj;
        return recordingsEmptyState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecordingsEmptyState) create((Triple) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Triple triple = (Triple) this.state;
        ReportTab reportTab = (ReportTab) triple.component1();
        boolean loading = ((Boolean) triple.component2()).booleanValue();
        List list = (List) triple.component3();
        // For any other tab this block touches no views.
        if (reportTab == ReportTab.RECORDINGS) {
            ReportDetailFragment reportDetailFragment = this.fragment;
            // Loading is tested before emptiness, so an empty list during a load shows the loading
            // footer. Example: (RECORDINGS, true, []) takes this branch, while (RECORDINGS, false,
            // []) takes the empty branch below.
            if (loading) {
                ReportDetailBinding reportDetailBinding = reportDetailFragment.binding;
                // The binding must still exist when this runs; checkNotNull throws if it has been
                // cleared.
                Intrinsics.checkNotNull(reportDetailBinding);
                RecyclerView rvRecordings = reportDetailBinding.rvRecordings;
                Intrinsics.checkNotNullExpressionValue(rvRecordings, "rvRecordings");
                AppUtils.makeInvisible(rvRecordings);
                ReportDetailBinding reportDetailBinding2 = reportDetailFragment.binding;
                Intrinsics.checkNotNull(reportDetailBinding2);
                TextView textView = reportDetailBinding2.tvFooterText;
                Intrinsics.checkNotNull(textView);
                AppUtils.makeVisible(textView);
                // Resolving a string resource through the fragment requires the fragment to be
                // attached to a context.
                textView.setText(reportDetailFragment.getString(2131886283));
            } else if (list.isEmpty()) {
                ReportDetailBinding reportDetailBinding3 = reportDetailFragment.binding;
                Intrinsics.checkNotNull(reportDetailBinding3);
                RecyclerView rvRecordings2 = reportDetailBinding3.rvRecordings;
                Intrinsics.checkNotNullExpressionValue(rvRecordings2, "rvRecordings");
                AppUtils.makeInvisible(rvRecordings2);
                ReportDetailBinding reportDetailBinding4 = reportDetailFragment.binding;
                Intrinsics.checkNotNull(reportDetailBinding4);
                TextView textView2 = reportDetailBinding4.tvFooterText;
                Intrinsics.checkNotNull(textView2);
                AppUtils.makeVisible(textView2);
                // Shown only when loading has finished and the list came back empty.
                textView2.setText(reportDetailFragment.getString(2131886426));
            } else {
                ReportDetailBinding reportDetailBinding5 = reportDetailFragment.binding;
                Intrinsics.checkNotNull(reportDetailBinding5);
                RecyclerView rvRecordings3 = reportDetailBinding5.rvRecordings;
                Intrinsics.checkNotNullExpressionValue(rvRecordings3, "rvRecordings");
                AppUtils.makeVisible(rvRecordings3);
                ReportDetailBinding reportDetailBinding6 = reportDetailFragment.binding;
                Intrinsics.checkNotNull(reportDetailBinding6);
                TextView tvFooterText = reportDetailBinding6.tvFooterText;
                Intrinsics.checkNotNullExpressionValue(tvFooterText, "tvFooterText");
                // With items present, the list becomes visible and the footer is hidden.
                AppUtils.hide(tvFooterText);
            }
        }
        return Unit.INSTANCE;
    }
}
