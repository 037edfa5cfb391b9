/*
 * Exposes the repository's configuration and settings flows to observers, and turns user actions
 * into background writes. The constructor takes its flows straight from the repository and
 * configuration manager, and wraps a new channel as eventFlow for one-off events. onAction maps
 * each action type to a job holding this view model and, except for reset, the action itself. The
 * job is launched in the scope from U_2.h, and actions of other types are ignored.
 */
package app.datastore;

import androidx.lifecycle.U_2;
import androidx.lifecycle.ViewModel;

import channelfactory.ChannelFactory;

import channels.EventChannel;

import common.PeriodUtil;

import flow.EventFlow;
import flow.ValueFlow;

import jvm.Intrinsics;

import launcher.CoroutineHelper;

import media.ConfigurationManager;

import app.settings.flow.SettingsRepository;

import app.util.CompatHelper;

public final class SleepSettingsViewModel extends ViewModel {
    public final SettingsRepository settingsRepository;
    public final ValueFlow configFlow;
    public final ValueFlow activationDelayFlow;
    public final ValueFlow useWakeUpMoodFlow;
    public final ValueFlow playNextModeFlow;
    public final CompatHelper settingsState;
    public final ValueFlow selectedFactorsFlow;
    public final EventChannel eventChannel;
    public final EventFlow eventFlow;

    /**
     * Both arguments are checked for null. The flow fields hold the repository's own instances, so
     * collectors see the repository's updates directly.
     */
    public SleepSettingsViewModel(SettingsRepository settingsRepository, ConfigurationManager configurationManager) {
        super();
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(configurationManager, "configurationManager");
        this.settingsRepository = settingsRepository;
        configFlow = (ValueFlow) configurationManager.configuration;
        activationDelayFlow = settingsRepository.activationDelay;
        useWakeUpMoodFlow = settingsRepository.useWakeUpMood;
        playNextModeFlow = settingsRepository.playNextMode;
        // A separate observation of the repository's data store, taken once at construction.
        settingsState = settingsRepository.dataStore.observe();
        selectedFactorsFlow = settingsRepository.selectedFactors;
        // The channel is created with arguments 0, 0 and 7. eventFlow reads from this same
        // channel, so anything sent to eventChannel reaches collectors of eventFlow.
        eventChannel = ChannelFactory.create(0, 0, 7);
        eventFlow = new EventFlow(eventChannel);
    }

    /**
     * Each call launches its own coroutine, so two quick actions run as separate jobs with no
     * ordering enforced between them.
     */
    public final void onAction(PeriodUtil action) {
        if (action instanceof SetActivationDelay) {
            CoroutineHelper.launch(U_2.h(this), null, 0, new SetActivationDelayJob(this, action, null), 3);
        } else if (action instanceof SetUseWakeUpMood) {
            CoroutineHelper.launch(U_2.h(this), null, 0, new SetUseWakeUpMoodJob(this, action, null), 3);
        } else if (action instanceof SetPlayNextMode) {
            CoroutineHelper.launch(U_2.h(this), null, 0, new SetPlayNextModeJob(this, action, null), 3);
        } else if (action instanceof ResetSettings) {
            // Reset needs no payload, so its job receives only the view model.
            CoroutineHelper.launch(U_2.h(this), null, 0, new ResetSettingsJob(this, null), 3);
        } else if (action instanceof SetSelectedFactors) {
            CoroutineHelper.launch(U_2.h(this), null, 0, new SetSelectedFactorsJob(this, action, null), 3);
        }
    }
}
