package settings.sensitivity.viewmodel;

import coroutines.CoroutineHelper;

import channels.EventChannel;

import flow.ChannelBackedFlow;
import flow.StateHolder;

import app.audio.AmplitudeListener;
import app.audio.Recorder;
import app.settings.flow.SettingsRepository;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.e_2;

import factory.ChannelFactory;

import java.util.Timer;

public final class SensitivityViewModel extends ViewModel implements e_2, AmplitudeListener {
    public Timer timer;
    public final SettingsRepository settingsRepository;
    public final StateHolder state;
    public final EventChannel gainChannel;
    public final ChannelBackedFlow gainFlow;

    public SensitivityViewModel(SettingsRepository repository) {
        super();
        this.settingsRepository = repository;
        // Holds the repository's own sensitivity holder instead of a separate value.
        this.state = repository.recordingSensitivityFlow;
        EventChannel channel = ChannelFactory.create(0, 0, 7);
        this.gainChannel = channel;
        this.gainFlow = new ChannelBackedFlow(channel);
    }

    @Override
    public final void onAmplitude(float f) {
        // Each amplitude reading launches its own coroutine in the view model scope, and readings
        // are not merged.
        CoroutineHelper.launch(ViewModelKt.getViewModelScope(this), null, 0, new AmplitudeCoroutine(f, this, null), 3);
    }

    @Override
    public final void a(LifecycleOwner owner) {
    }

    @Override
    public final void b(LifecycleOwner owner) {
    }

    @Override
    public final void c(LifecycleOwner owner) {
    }

    @Override
    public final void e(LifecycleOwner owner) {
        // stop receiving recorder levels
        Recorder.levelListener = null;
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        // Nulled after cancel because a cancelled Timer cannot schedule again and must be
        // recreated.
        this.timer = null;
    }

    @Override
    public final void i(LifecycleOwner owner) {
    }

    @Override
    public final void l(LifecycleOwner owner) {
        // Recorder keeps a single static listener, so this replaces any previously registered one.
        Recorder.levelListener = this;
    }
}
