package app.history.ui;

import M5.FlowCollector;
import M5.StateFlowImpl;

import l5.Unit;
import p5.Continuation;
import r5.SuspendLambda;
import y5.Function2;

/**
 * Ignores the collector it receives and only sets loading to true. GroupReportsLambda sets loading
 * back to false.
 */
public final class ShowLoadingLambda extends SuspendLambda implements Function2 {
    public final ReportsViewModel viewModel;

    public ShowLoadingLambda(ReportsViewModel reportsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = reportsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowLoadingLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowLoadingLambda) create((FlowCollector) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b3.a_2.f0(obj);
        StateFlowImpl loading = this.viewModel.loading;
        Boolean value = Boolean.TRUE;
        loading.getClass();
        loading.updateState(null, value);
        return Unit.INSTANCE;
    }
}
