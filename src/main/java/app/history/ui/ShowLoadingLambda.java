/*
 * Sets the view model's loading flag to true whenever it runs. The FlowCollector argument is
 * accepted but never used, which gives it the shape of a flow start action. GroupReportsLambda
 * sets the same flag back to false once grouping is done.
 */
package app.history.ui;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowLoadingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReportsViewModel viewModel;

    public ShowLoadingLambda(ReportsViewModel reportsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = reportsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The instance carries no per-call state, so the collector argument is dropped.
        return new ShowLoadingLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowLoadingLambda) create((FlowCollector) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MutableStateFlow loading = this.viewModel.loading;
        Boolean value = Boolean.TRUE;
        loading.getClass();
        // Writes the value directly, replacing whatever value loading held before.
        loading.setValue(value);
        return Unit.INSTANCE;
    }
}
