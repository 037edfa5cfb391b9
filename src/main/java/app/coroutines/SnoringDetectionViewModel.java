/*
 * Holds the settings repository and exposes its snoring threshold flow directly as snoringLevel.
 * The view therefore reads and observes the stored value itself, with no copy kept here.
 */
package app.coroutines;

import kotlinx.coroutines.flow.StateFlow;

import androidx.lifecycle.ViewModel;

import app.settings.flow.SettingsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SnoringDetectionViewModel extends ViewModel {

    public final SettingsRepository settingsRepository;

    public final StateFlow snoringLevel;

    public SnoringDetectionViewModel(SettingsRepository settingsRepository) {
        super();
        Intrinsics.checkNotNullParameter((Object) settingsRepository, "settingsRepository");
        this.settingsRepository = settingsRepository;
        this.snoringLevel = settingsRepository.snoringThresholdFlow;
    }

}
