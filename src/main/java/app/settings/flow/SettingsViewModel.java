package app.settings.flow;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.U_2;
import androidx.lifecycle.ViewModel;
import app.PermissionChecker;
import channels.Channel;
import checks.Intrinsics;
import com.google.android.gms.internal.measurement.i1_2;
import factories.ChannelFactory;
import flows.FlowKt;
import flows.ReceivingFlow;
import flows.StateFlow;
import jobs.CoroutineHelper;

/**
 * Exposes repository state flows to the settings screen and turns each SettingsEvent into a
 * launched action.
 */
public final class SettingsViewModel extends ViewModel implements DefaultLifecycleObserver {
  public final SettingsRepository repository;
  public final PermissionChecker permissionChecker;
  public final int mode;

  public final StateFlow networkState;
  public final StateFlow storageState;
  public final StateFlow eventSink;
  public final StateFlow events;
  public final StateFlow alarmState;
  public final StateFlow batteryState;
  public final i1_2 notificationsState;
  public final i1_2 locationState;

  public final Channel timeoutState;
  public final ReceivingFlow timeoutChannel;

  public SettingsViewModel(
    SettingsRepository settingsRepository,
    PermissionChecker permissionChecker,
    int mode
  ) {
    // Both dependencies are checked before any field is assigned.
    Intrinsics.e(settingsRepository, "settingsRepository");
    Intrinsics.e(permissionChecker, "permissionChecker");
    super();
    repository = settingsRepository;
    this.permissionChecker = permissionChecker;
    this.mode = mode;
    networkState = settingsRepository.networkState;
    StateFlow recordingTypeState = settingsRepository.recordingTypeState;
    StateFlow notifyingState = settingsRepository.notifyingState;
    storageState = settingsRepository.storageState;
    eventSink = settingsRepository.eventSink;
    StateFlow playNextModeState = settingsRepository.playNextModeState;
    StateFlow timeoutDurationState = settingsRepository.timeoutDurationState;
    events = settingsRepository.events;
    alarmState = settingsRepository.alarmState;
    batteryState = settingsRepository.batteryState;

    // Network state, recording type and notifying flag are merged into one Triple flow through
    // CombineNotificationState. Its arity of 4 is the three values plus a continuation.
    notificationsState = FlowKt.combine(
        networkState,
        recordingTypeState,
        notifyingState,
        new CombineNotificationState(4, null)
        );
    // The event sink, play-next mode and timeout duration are merged into one Triple flow through
    // CombineTimeoutState.
    locationState = FlowKt.combine(
        eventSink,
        playNextModeState,
        timeoutDurationState,
        new CombineTimeoutState(4, null)
        );
    timeoutState = ChannelFactory.create(0, 0, 7);
    // timeoutChannel is the read side of timeoutState, offered as a flow.
    timeoutChannel = new ReceivingFlow(timeoutState);
  }

  @Override
  public final void a(LifecycleOwner owner) {}

  @Override
  public final void b(LifecycleOwner owner) {}

  @Override
  public final void c(LifecycleOwner owner) {}

  @Override
  public final void e(LifecycleOwner owner) {}

  @Override
  public final void i(LifecycleOwner owner) {}

  @Override
  public final void l(LifecycleOwner owner) {
    // SettingsViewModel2 is launched only while POST_NOTIFICATIONS is not granted. When it is
    // granted, nothing runs.
    if (!permissionChecker.hasPermission("android.permission.POST_NOTIFICATIONS")) {
      CoroutineHelper.launch(U_2.h(this), null, 0, new SettingsViewModel2(this, null), 3);
    }
  }

  /**
   * Each branch launches exactly one action and returns. The checks run in order, so an event
   * matching several types takes the first branch. Unmatched events are ignored.
   */
  public final void onEvent(SettingsEvent event) {
    if (event instanceof ToggleEvent) {
      CoroutineHelper.launch(U_2.h(this), null, 0, new ToggleAction(this, null), 3);
      return;
    }
    if (event instanceof SelectEvent) {
      // Actions that need the payload receive the event itself.
      CoroutineHelper.launch(U_2.h(this), null, 0, new SelectAction(null, event, this), 3);
      return;
    }
    if (event instanceof ResetEvent) {
      CoroutineHelper.launch(U_2.h(this), null, 0, new ResetAction(this, null), 3);
      return;
    }
    if (event instanceof RefreshEvent) {
      CoroutineHelper.launch(U_2.h(this), null, 0, new RefreshAction(this, null), 3);
      return;
    }
    if (event instanceof ClickAction) {
      CoroutineHelper.launch(U_2.h(this), null, 0, new ClickHandler(null, event, this), 3);
      return;
    }
    if (event instanceof DismissEvent) {
      CoroutineHelper.launch(U_2.h(this), null, 0, new DismissAction(this, null), 3);
      return;
    }
    if (event instanceof UpdateEvent) {
      CoroutineHelper.launch(U_2.h(this), null, 0, new UpdateAction(null, event, this), 3);
      return;
    }
    if (event instanceof ClearEvent) {
      CoroutineHelper.launch(U_2.h(this), null, 0, new ClearAction(this, null), 3);
      return;
    }
    if (event instanceof ChangeEvent) {
      CoroutineHelper.launch(U_2.h(this), null, 0, new ChangeAction(null, event, this), 3);
    }
  }
}
