/*
 * Backs the settings screen. It re-exposes the repository's state flows, merges six of them into
 * two flows of Triples, and turns each incoming SettingsEvent into a coroutine in viewModelScope.
 * As a lifecycle observer it acts only on start, when it launches one more coroutine if the
 * notification permission is missing. The timeout channel is a rendezvous channel read as a flow,
 * so each item sent reaches one collector.
 */
package app.settings.flow;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;
import app.media.AppRepository;
import kotlinx.coroutines.channels.Channel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SettingsViewModel extends ViewModel implements DefaultLifecycleObserver {
  public final SettingsRepository repository;
  public final AppRepository permissionChecker;
  public final int mode;

  /**
   * These fields point at the repository's own flow objects, so the screen and the repository
   * share one state.
   */
  public final StateFlow networkState;
  public final StateFlow storageState;
  public final StateFlow eventSink;
  public final StateFlow events;
  public final StateFlow alarmState;
  public final StateFlow batteryState;
  public final Flow notificationsState;
  public final Flow locationState;
  /** notificationsState, as the fragment reads it. */
  public final Flow notificationChannel;

  /**
   * Capacity 0 with BufferOverflow.SUSPEND makes each send wait until a collector takes the item.
   */
  public final Channel timeoutState;
  /**
   * Several collectors may read this flow, but receiveAsFlow hands each item to only one of them.
   */
  public final Flow timeoutChannel;

  public SettingsViewModel(
    SettingsRepository settingsRepository,
    AppRepository permissionChecker,
    int mode
  ) {
    // Both dependencies are checked before any field is set, and a null one throws at once.
    Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
    Intrinsics.checkNotNullParameter(permissionChecker, "permissionChecker");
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

    // combine first emits once all three flows have a value, which a StateFlow has from the start.
    // After that it emits again on every change to any of them. Values arrive in the order given
    // here, so the Triple's first part is networkState's value.
    notificationsState = FlowKt.combine(
        networkState,
        recordingTypeState,
        notifyingState,
        new CombineNotificationState(4, null)
        );
    notificationChannel = notificationsState;
    // Same pattern: each change to eventSink, playNextModeState or timeoutDurationState yields a
    // new Triple.
    locationState = FlowKt.combine(
        eventSink,
        playNextModeState,
        timeoutDurationState,
        new CombineTimeoutState(4, null)
        );
    timeoutState = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
    timeoutChannel = FlowKt.receiveAsFlow(timeoutState);
  }

  /**
   * Only onStart does any work, and the other lifecycle callbacks stay empty.
   */
  @Override
  public final void onCreate(LifecycleOwner owner) {}

  @Override
  public final void onResume(LifecycleOwner owner) {}

  @Override
  public final void onDestroy(LifecycleOwner owner) {}

  @Override
  public final void onPause(LifecycleOwner owner) {}

  @Override
  public final void onStop(LifecycleOwner owner) {}

  /**
   * This runs each time the owner starts, so while the permission stays missing a new coroutine is
   * launched on every start.
   */
  @Override
  public final void onStart(LifecycleOwner owner) {
    if (!permissionChecker.hasPermission("android.permission.POST_NOTIFICATIONS")) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsViewModel2(this, null));
    }
  }

  /**
   * Only the first matching type is handled, and an event of none of these types does nothing.
   * Every action runs in viewModelScope, so it is cancelled when the ViewModel is cleared. The
   * Select, Click, Update and Change actions also get the event itself, while the others get only
   * this ViewModel.
   */
  public final void onEvent(SettingsEvent event) {
    if (event instanceof ToggleEvent) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleAction(this, null));
      return;
    }
    if (event instanceof SelectEvent) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectAction(null, event, this));
      return;
    }
    if (event instanceof ResetEvent) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetAction(this, null));
      return;
    }
    if (event instanceof RefreshEvent) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshAction(this, null));
      return;
    }
    if (event instanceof ClickAction) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickHandler(null, event, this));
      return;
    }
    if (event instanceof DismissEvent) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissAction(this, null));
      return;
    }
    if (event instanceof UpdateEvent) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateAction(null, event, this));
      return;
    }
    if (event instanceof ClearEvent) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearAction(this, null));
      return;
    }
    if (event instanceof ChangeEvent) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangeAction(null, event, this));
    }
  }
}
