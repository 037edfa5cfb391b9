/*
 * Applies each change of the recording flag to the Home screen. create unboxes the flag into Z$0
 * on a fresh instance, and invoke runs the body at once. When recording, it sets the indicator to
 * RECORDING, shows the recording panel and starts a repeating Timer that runs HomeActionLambda
 * with value 3. Otherwise it picks ON or OFF for the indicator. The view model's lastRecording
 * keeps the previous flag, so the ended message fires only on a change from true to false.
 */
package app.home.screen;

import java.util.Timer;

import app.databinding.HomeBinding;
import app.media.ActionTimerTask;
import app.media.AppUtils;
import app.view.RecordingState;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.home.HomeFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.StateKeeper;

public final class HomeRecordingStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean Z$0;
    public final HomeFragment this$0;

    public HomeRecordingStateUpdater(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = homeFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        HomeRecordingStateUpdater homeRecordingStateUpdater = new HomeRecordingStateUpdater(this.this$0, continuation);
        homeRecordingStateUpdater.Z$0 = ((Boolean) obj).booleanValue();
        return homeRecordingStateUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        bool.booleanValue();
        HomeRecordingStateUpdater homeRecordingStateUpdater = (HomeRecordingStateUpdater) create(bool, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        homeRecordingStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean z = this.Z$0;
        HomeFragment homeFragment = this.this$0;
        if (z) {
            HomeBinding homeBinding = homeFragment.binding;
            Intrinsics.checkNotNull(homeBinding);
            homeBinding.recordIndicator.setState(RecordingState.RECORDING);
            // Runs in both branches; here it comes before the new Timer is created and stored in
            // refreshTimer.
            homeFragment.stopRecIndicator();
            HomeBinding homeBinding2 = homeFragment.binding;
            Intrinsics.checkNotNull(homeBinding2);
            AppUtils.show(homeBinding2.recordingPanel);
            HomeActionLambda homeActionLambda = new HomeActionLambda(homeFragment, 3);
            Timer timer = new Timer();
            // The first run is at once, then every 500 ms on the Timer's own thread, which is why
            // the lambda posts its work to the view.
            timer.schedule(new ActionTimerTask(1, homeActionLambda), 0L, 500L);
            homeFragment.refreshTimer = timer;
        } else {
            HomeBinding homeBinding3 = homeFragment.binding;
            Intrinsics.checkNotNull(homeBinding3);
            HomeViewModel homeViewModel = homeFragment.viewModel;
            // Each viewModel read throws UninitializedPropertyAccessException if the property is
            // still null.
            if (homeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            RecordingState state;
            // The indicator is ON only when recordingState is true and the monitor state is none
            // of MONITOR_STOPPED, WAITING_FOR_WAKE_UP_MOOD or SAVING_REPORT; every other case
            // gives OFF. Two RecordingState types meet here: app.view's for the indicator and
            // app.maintenance's for the monitor.
            if (homeViewModel.recordingState.getValue().booleanValue()) {
                HomeViewModel homeViewModel2 = homeFragment.viewModel;
                if (homeViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                StateKeeper stateHolder = homeViewModel2.sleepMonitor.stateFlow;
                if (stateHolder.current.getValue() != app.maintenance.RecordingState.MONITOR_STOPPED) {
                    MutableStateFlow flow = stateHolder.current;
                    if (flow.getValue() != app.maintenance.RecordingState.WAITING_FOR_WAKE_UP_MOOD && flow.getValue() != app.maintenance.RecordingState.SAVING_REPORT) {
                        state = RecordingState.ON;
                    } else {
                        state = RecordingState.OFF;
                    }
                } else {
                    state = RecordingState.OFF;
                }
            } else {
                state = RecordingState.OFF;
            }
            homeBinding3.recordIndicator.setState(state);
            homeFragment.stopRecIndicator();
        }
        if (!z) {
            HomeViewModel homeViewModel4 = homeFragment.viewModel;
            if (homeViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The message shows only when the previous flag was true and recordingState is still
            // true. For flags true then false it shows once; a second false finds lastRecording
            // already false and stays silent.
            if (homeViewModel4.lastRecording && homeViewModel4.recordingState.getValue().booleanValue()) {
                HomeBinding homeBinding4 = homeFragment.binding;
                Intrinsics.checkNotNull(homeBinding4);
                String string = homeFragment.getString(R.string.the_recording_has_ended);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                homeBinding4.messenger.showText(string);
            }
        }
        HomeViewModel homeViewModel5 = homeFragment.viewModel;
        if (homeViewModel5 != null) {
            // Stored last, after the check above has read the old value; writing it earlier would
            // suppress every ended message.
            homeViewModel5.lastRecording = z;
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
