/*
 * Wraps one deferred MainViewModel call as a Kotlin Function0 that a dialog can invoke later. The
 * index fixed at construction chooses which singleton MainAction is sent. Each invocation passes
 * that action to handleEvent and returns Unit; handleEvent decides what the action does.
 */
package app.main.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.briletix.sleepcenter.main.MainActivity;

/**
 * Sends one menu event per index: 0 ResetAppEvent, 1 RecordingOptionsClicked, 2
 * EvaluateFlagsEvent, 3 ResetFlagEvent, and any other TorreFenStartEvent.
 */
public final class MainMenuEventLambda extends Lambda implements Function0 {

    /**
     * Any value outside 0 to 3, including negatives, selects the default branch.
     */
    public final int index;
    public final MainActivity activity;

    public MainMenuEventLambda(MainActivity activity, int index) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MainViewModel objReturn;
        // viewModel is read when d() runs, not at construction, and a null value throws after
        // throwUninitializedPropertyAccessException. MainEventCollector passes 4, which falls to default.
        switch (index) {
            case 0:

                // In handleEvent this clears the welcome popup flag and runs start destination
                // resolution again.
                objReturn = this.activity.viewModel;
                Unit retUnit = Unit.INSTANCE;
                if (objReturn != null) {
                    objReturn.handleEvent(ResetAppEvent.INSTANCE);
                    return retUnit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;

            case 1:
                // handleEvent launches EmitSignal in viewModelScope for this action.
                objReturn = this.activity.viewModel;
                retUnit = Unit.INSTANCE;
                if (objReturn != null) {
                    objReturn.handleEvent(RecordingOptionsClicked.INSTANCE);
                    return retUnit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;

            case 2:
                // handleEvent sets the welcome popup flag to false before launching EvaluateFlags.
                objReturn = this.activity.viewModel;
                retUnit = Unit.INSTANCE;
                if (objReturn != null) {
                    objReturn.handleEvent(EvaluateFlagsEvent.INSTANCE);
                    return retUnit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;

            case 3:
                // handleEvent launches ResetFlag in viewModelScope for this action.
                objReturn = this.activity.viewModel;
                retUnit = Unit.INSTANCE;
                if (objReturn != null) {
                    objReturn.handleEvent(ResetFlagEvent.INSTANCE);
                    return retUnit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;

            default:

                // handleEvent launches TorreFenStart in viewModelScope for this action.
                objReturn = this.activity.viewModel;
                retUnit = Unit.INSTANCE;
                if (objReturn != null) {
                    objReturn.handleEvent(TorreFenStartEvent.INSTANCE);
                    return retUnit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
