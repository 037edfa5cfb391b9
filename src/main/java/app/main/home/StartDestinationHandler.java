/*
 * Acts on a MainViewModel for each start destination the flow emits. It either marks the welcome
 * popup visible, launches a startup coroutine, or calls handleDestination. Apart from the view
 * model it keeps no state, and each emission returns at once without suspending.
 */
package app.main.home;

import androidx.lifecycle.ViewModelKt;

import app.maintenance.StartDestination;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The start-destination branch of app.datastore.EffectHandler (id 9), which ScheduleTask collects
 * appLifecycleState with: WELCOME shows the welcome popup, CHECK_AUTO_SAVE_REPORTS starts
 * UnfinishedReportCheck, NEWS starts LoadCurrentSession and READY calls handleDestination.
 */
public final class StartDestinationHandler implements FlowCollector {
    public final MainViewModel viewModel;

    public StartDestinationHandler(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        MainViewModel mainViewModel = this.viewModel;
        // Matching on the ordinal ties these cases to the order of StartDestination: WELCOME is 3
        // and READY is 9. Every other destination falls to default and does nothing.
        switch (((StartDestination) value).ordinal()) {
            case 3:
                mainViewModel.welcomePopupVisible.setValue(Boolean.TRUE);
                break;
            case 7:
                // Both launched jobs run in viewModelScope, so they are cancelled when the view
                // model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnfinishedReportCheck(mainViewModel, null));
                break;
            case 8:
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCurrentSession(mainViewModel, null));
                break;
            case 9:
                MainViewModel.handleDestination(mainViewModel);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
