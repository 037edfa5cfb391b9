/*
 * View model for the reminder screen that exposes the repository's two state flows and turns UI
 * events into coroutines in viewModelScope, so they are cancelled when the model is cleared.
 * handleEvent routes switch events to CheckNotificationPermissionJob and time events to
 * ScheduleAtTimeJob. As a lifecycle observer it reacts only in onStart, where a missing
 * notification permission launches DisableAlarmJob. eventFlow reads from a rendezvous channel.
 */
package app.alarm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;

import app.media.AppRepository;
import app.settings.flow.SettingsRepository;
import app.ui.StringUtil;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class ReminderViewModel extends ViewModel implements DefaultLifecycleObserver {
    public final Channel eventChannel;
    public final Flow eventFlow;
    public final StateFlow enabledFlow;
    public final StateFlow timeFlow;
    public final AppRepository permissionChecker;
    public final SettingsRepository settingsRepository;
    public final int version;

    public ReminderViewModel(SettingsRepository settingsRepository, AppRepository permissionChecker, int version) {
        super();
        
        // Either null repository throws here, before any field is set.
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(permissionChecker, "permissionChecker");
        this.settingsRepository = settingsRepository;
        this.permissionChecker = permissionChecker;
        this.version = version;
        this.enabledFlow = settingsRepository.reminderTimeFlow;
        this.timeFlow = settingsRepository.sortOrderFlow;
        // Capacity 0 with SUSPEND makes a rendezvous channel: a sender waits until a collector
        // takes the event, and nothing is buffered.
        Channel channel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.eventChannel = channel;
        // receiveAsFlow lets each event reach only one collector, even if several collect
        // eventFlow.
        this.eventFlow = FlowKt.receiveAsFlow(channel);
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }

    /**
     * Any event type other than the two checked below is silently ignored.
     */
    public final void handleEvent(StringUtil stringUtil) {
        if (stringUtil instanceof OnReminderSwitchCheckedChanged) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckNotificationPermissionJob(stringUtil, this, null));
        } else if (stringUtil instanceof OnReminderTimeChanged) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScheduleAtTimeJob(stringUtil, this, null));
        }
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        // Checked on each onStart, so a permission revoked while the screen was stopped is noticed
        // when it returns to the foreground.
        if (!this.permissionChecker.hasPermission("android.permission.POST_NOTIFICATIONS")) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DisableAlarmJob(this, null));
        }
    }
}
