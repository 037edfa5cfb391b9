/*
 * Suspend lambda that, when invoked with a Quadruple, ignores that value, calls m(null, TRUE) on
 * the view model's flag field, and then returns Unit.
 */
package app.ui.event;

import l5.Unit;

import p5.Continuation;

import r5.SuspendLambda;

import y5.Function2;

public final class SetFlagSuspendLambda extends SuspendLambda implements Function2 {
    public final ReportDetailViewModel viewModel;

    public SetFlagSuspendLambda(ReportDetailViewModel reportDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = reportDetailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFlagSuspendLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Quadruple is cast but never passed on: create keeps only the view model and the
        // continuation, so each call runs a fresh copy.
        return ((SetFlagSuspendLambda) create((Quadruple) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b3.a_2.f0(obj);
        M5.d0_2 mutableStateFlow = this.viewModel.flag;
        Boolean t = Boolean.TRUE;
        mutableStateFlow.getClass();
        mutableStateFlow.m(null, t);
        return Unit.INSTANCE;
    }
}
