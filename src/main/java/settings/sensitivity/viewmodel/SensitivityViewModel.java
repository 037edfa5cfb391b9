/*
 * Backs the sensitivity screen. It exposes the stored recording sensitivity as state, relays
 * recorder levels into its coroutine scope, and offers a gain channel read as a flow. onStart
 * registers it as the recorder's static level listener, and onPause clears that and cancels any
 * timer.
 */
package settings.sensitivity.viewmodel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.Channel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import app.audio.AmplitudeListener;
import app.audio.Recorder;
import app.settings.flow.SettingsRepository;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.DefaultLifecycleObserver;

import kotlinx.coroutines.channels.ChannelKt;

import java.util.Timer;

public final class SensitivityViewModel extends ViewModel implements DefaultLifecycleObserver, AmplitudeListener {
    public Timer timer;
    public final SettingsRepository settingsRepository;
    public final StateFlow state;
    public final Channel gainChannel;
    public final Flow gainFlow;

    public SensitivityViewModel(SettingsRepository repository) {
        super();
        this.settingsRepository = repository;
        this.state = repository.recordingSensitivityFlow;
        // Capacity 0 makes a rendezvous channel: a send suspends until a collector of gainFlow
        // takes the value.
        Channel channel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.gainChannel = channel;
        // receiveAsFlow hands each value to one collector only, so several collectors split the
        // values rather than each seeing all of them.
        this.gainFlow = FlowKt.receiveAsFlow(channel);
    }

    @Override
    public final void onAmplitude(float f) {
        // Each amplitude sample launches its own AmplitudeCoroutine in viewModelScope, which is
        // cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AmplitudeCoroutine(f, this, null));
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        // stop receiving recorder levels
        Recorder.levelListener = null;
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.timer = null;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // The listener is a single static slot, so registering here replaces any earlier listener.
        Recorder.levelListener = this;
    }
}
