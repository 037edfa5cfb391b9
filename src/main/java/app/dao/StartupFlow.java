/*
 * Drives the app's startup sequence as a state machine over StartDestination, and also serves as a
 * view binding holder, depending on which constructor built it. In the state machine form, the
 * constructor seeds a StateKeeper and launches WorkerDispatcher. resolveStartDestination maps the
 * current state's ordinal to the next destination and hands it to navigateTo. navigateTo publishes
 * that state and, for some ordinals, resolves again at once, resolves after a delay, or launches
 * DatabaseInitializer or CounterIncrementer. Because the two methods call each other, the chain
 * advances until it reaches a destination whose case returns without resolving again. bind builds
 * the six-view binding form from an inflated layout.
 */
package app.dao;

import state.StateKeeper;

import app.media.AppUtils;
import app.media.PreferenceStore;

import app.maintenance.CounterIncrementer;
import app.maintenance.DatabaseInitializer;
import app.maintenance.StartDestination;
import app.maintenance.WorkerDispatcher;


import app.audio.Recorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.briletix.sleepcenter.App;
import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The meaning of base through fifth depends on which constructor built the instance. Each method
 * casts these fields to the types its own constructor stored. Calling a method on an instance from
 * another constructor fails the cast. The app start state machine is built with (App, scope,
 * PreferenceStore, SleepCenterDatabase); the other constructors make view bindings.
 */
public final class StartupFlow {
    public final Object base;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    /** The sleep recording screen's names for second, third and fifth of its binding. */
    public Object firstSettingBinding;
    public Object secondSettingBinding;
    public Object modeRadioGroup;

    /**
     * Stores the same objects twice: second, third and fifth are also exposed under the
     * screen-specific field names. Both names hold the same reference after construction, but they
     * can diverge if either field is reassigned later, since none of them is final.
     */
    public StartupFlow(ConstraintLayout layout, Object base, Object first, Object second, Object third, Object controller, Object fifth) {
        this.base = base;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = controller;
        this.fifth = fifth;
        this.firstSettingBinding = second;
        this.secondSettingBinding = third;
        this.modeRadioGroup = fifth;
    }

    public StartupFlow(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.base = constraintLayout;
        this.first = constraintLayout2;
        this.second = imageView;
        this.third = textView;
        this.fourth = textView2;
        this.fifth = textView3;
    }

    /**
     * fourth and fifth refer to the same StateKeeper, which starts in INITIALIZED.
     */
    public StartupFlow(App application, CoroutineScope scope, PreferenceStore prefsRepository, SleepCenterDatabase database) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(prefsRepository, "prefsRepository");
        this.base = application;
        this.first = scope;
        this.second = prefsRepository;
        this.third = database;
        // Both fields are assigned before WorkerDispatcher is launched with this instance, so that
        // coroutine never sees fourth or fifth as null.
        StateKeeper newsBinding = new StateKeeper(scope, StartDestination.INITIALIZED);
        this.fifth = newsBinding;
        this.fourth = newsBinding;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WorkerDispatcher(this, null));
    }

    public void resolveStartDestination() {
        StartDestination startDestination;
        StateKeeper newsBinding = (StateKeeper) this.fourth;
        // Each case below names the destination that follows this ordinal; for example, ordinal 4
        // moves to ANIMATION, and ordinals 8 and 9 both move to READY.
        int ordinal = ((StartDestination) newsBinding.current.getValue()).ordinal();
        StartDestination startDestination2 = StartDestination.CHECK_PERMISSIONS;
        StartDestination startDestination3 = StartDestination.READY;
        switch (ordinal) {
            case 0:
                startDestination = StartDestination.START_APP;
                break;
            case 1:
                startDestination = StartDestination.HISTORY_MIGRATION;
                break;
            case 2:
                // A stored start counter of 0 sends the flow to WELCOME; any other count, for
                // example 3, goes straight to CHECK_PERMISSIONS, the same target as ordinal 3.
                if (((Number) ((PreferenceStore) this.second).getStartCounter().getValue()).intValue() == 0) {
                    startDestination = StartDestination.WELCOME;
                    break;
                } else {
                    startDestination = startDestination2;
                    break;
                }
            case 3:
                startDestination = startDestination2;
                break;
            case 4:
                startDestination = StartDestination.ANIMATION;
                break;
            case 5:
                startDestination = StartDestination.SETUP_MICROPHONE;
                break;
            case 6:
                startDestination = StartDestination.CHECK_AUTO_SAVE_REPORTS;
                break;
            case 7:
                startDestination = StartDestination.NEWS;
                break;
            case 8:
            case 9:
                startDestination = startDestination3;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Once READY is current nothing is navigated, so calling this method after startup has
        // finished does not emit READY again.
        if (newsBinding.current.getValue() != startDestination3) {
            navigateTo(startDestination);
        }
    }

    public void navigateTo(StartDestination startDestination) {
        StateKeeper newsBinding = (StateKeeper) this.fourth;
        MutableStateFlow stateFlow = newsBinding.current;
        // The value is set synchronously, before the launched emit runs, so the immediate
        // resolveStartDestination calls below read the new state; reading the old value, they
        // would compute the same destination again and repeat it.
        stateFlow.setValue(startDestination);
        BuildersKt.launch(newsBinding.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> newsBinding.emit(startDestination, continuation));
        // Cases are ordinals in the declaration order of StartDestination
        switch (startDestination.ordinal()) {
            case 1:
                resolveStartDestination();
                return;
            case 2:
                // Ordinals 2 and 3 start coroutines in the scope stored in first and return at
                // once, so this method takes no further step for them.
                BuildersKt.launch((CoroutineScope) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DatabaseInitializer(this, null));
                return;
            case 3:
                BuildersKt.launch((CoroutineScope) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CounterIncrementer(this, null));
                return;
            case 5:
                // Ordinal 5 waits 2000 ms before moving on, unlike ordinals 1 and 6, which resolve
                // the next step immediately.
                AppUtils.scheduleDelayed(2000L, () -> { resolveStartDestination(); return kotlin.Unit.INSTANCE; });
                return;
            case 6:
                // isRunning is checked first so that entering this state again does not start a
                // second recording; the cast of base to App succeeds only on an instance built by
                // the state machine constructor.
                if (!Recorder.isRunning) {
                    Recorder.start((App) this.base);
                }
                resolveStartDestination();
                return;
            // Ordinals 0, 4, 7, 8 and 9 end the chain here until something else calls
            // resolveStartDestination.
            default:
                return;
        }
    }

    public static StartupFlow bind(View view) {
        // id is updated before each lookup, so when a view is missing the exception names the
        // first absent ID; for example, if constraintLayout and guideline exist but symbol does
        // not, the message reports the symbol resource name.
        int id = R.id.constraintLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout);
        if (constraintLayout != null) {
            id = R.id.guideline;
            // The guideline must be present, but it is not stored in the binding.
            if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideline)) != null) {
                id = R.id.symbol;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.symbol);
                if (imageView != null) {
                    id = R.id.textViewError;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textViewError);
                    if (textView != null) {
                        id = R.id.textViewMissedItems;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textViewMissedItems);
                        if (textView2 != null) {
                            id = R.id.textViewMissedItemsLabel;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textViewMissedItemsLabel);
                            if (textView3 != null) {
                                // The root view itself is cast to ConstraintLayout and becomes
                                // base.
                                return new StartupFlow((ConstraintLayout) view, constraintLayout, imageView, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
