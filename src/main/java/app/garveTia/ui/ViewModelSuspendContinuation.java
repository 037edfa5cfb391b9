/*
 * Holds the state of a suspended view model call: p stores the resumed result, sets the highest
 * bit of label and calls GarveTiaViewModel.resumeSuspended with the outer view model and itself.
 */
package app.garveTia.ui;

public final class ViewModelSuspendContinuation extends r5.c_2 {
    public GarveTiaViewModel viewModel;
    public Object result;
    public int label;
    public final GarveTiaViewModel outer;

    public ViewModelSuspendContinuation(GarveTiaViewModel garveTiaViewModel, r5.c_2 continuation) {
        super(continuation);
        this.outer = garveTiaViewModel;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GarveTiaViewModel.resumeSuspended(this.outer, this);
    }
}
