/*
 * A coroutine block that receives a boolean and shows or removes the report statistics panel in
 * the fragment's binding to match.
 */
package app.ui.event;

import android.view.View;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import databinding.ReportDetailBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StatisticsVisibility extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean visible;
    public final ReportDetailFragment fragment;

    public StatisticsVisibility(ReportDetailFragment reportDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = reportDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StatisticsVisibility statisticsVisibility = new StatisticsVisibility(this.fragment, continuation);
        // Unboxing the argument throws NullPointerException if it is null.
        statisticsVisibility.visible = (Boolean) obj;
        return statisticsVisibility;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StatisticsVisibility) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean visible = this.visible;
        ReportDetailBinding reportDetailBinding = this.fragment.binding;
        // Throws if the binding has been cleared, so this must only run while the view exists.
        Intrinsics.checkNotNull(reportDetailBinding);
        View clReportStatistic = reportDetailBinding.clReportStatistics;
        Intrinsics.checkNotNullExpressionValue(clReportStatistic, "clReportStatistic");
        // 0 and 8 are View.VISIBLE and View.GONE, so false removes the panel from layout rather
        // than leaving an empty space.
        clReportStatistic.setVisibility(visible ? 0 : 8);
        return Unit.INSTANCE;
    }
}
