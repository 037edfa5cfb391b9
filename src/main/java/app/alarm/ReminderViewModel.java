package app.alarm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.U_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e_2;

import app.media.AppRepository;
import app.settings.flow.SettingsRepository;
import app.ui.StringUtil;

/**
 * Exposes the reminder settings flows and turns UI events into coroutines in the view model scope.
 * Of the LifecycleOwner callbacks, only l() does anything.
 */
public final class ReminderViewModel extends ViewModel implements e_2 {
    public final L5.d_2 eventChannel;
    public final M5.b_2 eventFlow;
    public final M5.K_2 enabledFlow;
    public final M5.K_2 timeFlow;
    public final AppRepository permissionChecker;
    public final SettingsRepository settingsRepository;
    public final int version;

    public ReminderViewModel(SettingsRepository settingsRepository, AppRepository permissionChecker, int version) {
        super();
        
        z5.h.e(settingsRepository, "settingsRepository");
        z5.h.e(permissionChecker, "permissionChecker");
        this.settingsRepository = settingsRepository;
        this.permissionChecker = permissionChecker;
        this.version = version;
        this.enabledFlow = settingsRepository.reminderTimeFlow;
        this.timeFlow = settingsRepository.sortOrderFlow;
        L5.d_2 channel = h4.b_2.a(0, 0, 7);
        this.eventChannel = channel;
        // eventFlow wraps eventChannel, so the same channel serves both sending and collecting
        // events.
        this.eventFlow = new M5.b_2(channel);
    }

    @Override
    public final void a(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void b(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void c(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void e(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void i(LifecycleOwner lifecycleOwner) {
    }

    /**
     * Only the switch and time events are handled; any other StringUtil subclass is ignored. Each
     * event launches its own coroutine.
     */
    public final void handleEvent(StringUtil stringUtil) {
        if (stringUtil instanceof OnReminderSwitchCheckedChanged) {
            J5.B_2.n(U_2.h(this), null, 0, new CheckNotificationPermissionJob(stringUtil, this, null), 3);
        } else if (stringUtil instanceof OnReminderTimeChanged) {
            J5.B_2.n(U_2.h(this), null, 0, new ScheduleAtTimeJob(stringUtil, this, null), 3);
        }
    }

    @Override
    public final void l(LifecycleOwner lifecycleOwner) {
        // Checked on every l() call. Without POST_NOTIFICATIONS the reminder is turned off, so the
        // setting never stays enabled without permission to notify.
        if (!this.permissionChecker.hasPermission("android.permission.POST_NOTIFICATIONS")) {
            J5.B_2.n(U_2.h(this), null, 0, new DisableAlarmJob(this, null), 3);
        }
    }
}
