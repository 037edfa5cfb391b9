/*
 * Coroutine block that moves or hides the cursor on the report's bar chart each time a position
 * value is emitted. create copies the Number argument into a fresh instance bound to the same
 * fragment. invoke builds that instance and runs its body at once, and invokeSuspend applies the
 * value to the chart found through the fragment's binding. The binding is read on every run, so
 * this block must only run while the fragment's view binding is set; otherwise the null check
 * throws.
 */
package app.ui.event;

import android.view.View;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import app.chart.BarChartView;
import databinding.ReportDetailBinding;
import app.media.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CursorPositionUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, from the Number argument, and read once per run by invokeSuspend.
     */
    public float position;
    public final ReportDetailFragment fragment;

    public CursorPositionUpdate(ReportDetailFragment reportDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = reportDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CursorPositionUpdate cursorPositionUpdate = new CursorPositionUpdate(this.fragment, continuation);
        // Any Number is accepted, so an Integer -1 still becomes -1.0f and matches the hidden
        // check below.
        cursorPositionUpdate.position = ((Number) obj).floatValue();
        return cursorPositionUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float floatValue = ((Number) obj).floatValue();
        Continuation continuation = (Continuation) obj2;
        CursorPositionUpdate cursorPositionUpdate = (CursorPositionUpdate) create(floatValue, continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is ignored and Unit is returned directly.
        cursorPositionUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        float cursorPosition = this.position;
        ReportDetailFragment reportDetailFragment = this.fragment;
        // -1 means the cursor is hidden
        if (cursorPosition == -1.0f) {
            ReportDetailBinding reportDetailBinding = reportDetailFragment.binding;
            Intrinsics.checkNotNull(reportDetailBinding);
            BarChartView graphArea = reportDetailBinding.graph.getGraphArea();
            AppUtils.hide(graphArea.cursorView);
            // The stored x is cleared to 0 along with hiding the view, so no stale touch point
            // stays in the chart while the cursor is hidden.
            graphArea.touchX = 0.0f;
        } else {
            ReportDetailBinding reportDetailBinding2 = reportDetailFragment.binding;
            Intrinsics.checkNotNull(reportDetailBinding2);
            BarChartView graphArea2 = reportDetailBinding2.graph.getGraphArea();
            // The x is stored before updateCursorPosition is called, because that call takes no
            // arguments.
            graphArea2.touchX = cursorPosition;
            graphArea2.updateCursorPosition();
            View cursorView = graphArea2.cursorView;
            // The colour is applied again on every show, taken from the chart's cursorColor.
            cursorView.setBackgroundColor(graphArea2.cursorColor);
            AppUtils.show2(cursorView);
        }
        return Unit.INSTANCE;
    }
}
