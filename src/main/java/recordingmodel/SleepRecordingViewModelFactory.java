/*
 * Supplies the sleep recording view model through a single shared zero-argument function object.
 * Each invoke builds a new view model from the settings repository of the database holder that
 * ServiceLocator returns.
 */
package recordingmodel;

import app.sleeprecording.SleepRecordingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import locator.ServiceLocator;

public final class SleepRecordingViewModelFactory extends Lambda implements Function0 {
    /**
     * Arity 0 matches Function0, since invoke takes no arguments.
     */
    public final static SleepRecordingViewModelFactory INSTANCE = new SleepRecordingViewModelFactory(0);

    @Override
    public Object invoke() {
        // Each call builds a new view model over the locator's settings repository.
        return new SleepRecordingViewModel(ServiceLocator.databaseHolder().settingsRepository);
    }

    public SleepRecordingViewModelFactory(int arity) {
        super(arity);
    }
}
