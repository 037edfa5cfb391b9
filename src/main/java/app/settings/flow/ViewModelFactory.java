/*
 * Supplies a new SettingsViewModel on each invoke, built from the settings repository and shared
 * repository of the ServiceLocator's DatabaseHolder, together with its sdkVersion.
 */
package app.settings.flow;

import com.briletix.sleepcenter.App;

import app.dbsetup.DatabaseHolder;
import app.media.AppRepository;
import locator.ServiceLocator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactory extends Lambda implements Function0 {
    public static final ViewModelFactory instance = new ViewModelFactory(0);
    /** instance, as the settings fragment names it. */
    public static final ViewModelFactory INSTANCE = instance;

    @Override
    public final Object invoke() {
        String str = App.TAG;
        // Each of the three values comes from a separate databaseHolder() call.
        DatabaseHolder dbHolder = ServiceLocator.databaseHolder();
        DatabaseHolder sharedHolder = ServiceLocator.databaseHolder();
        int sdkVersion = ServiceLocator.databaseHolder().sdkVersion;
        SettingsRepository settingsRepository = dbHolder.settingsRepository;
        AppRepository appRepository = sharedHolder.sharedRepository;
        return new SettingsViewModel(settingsRepository, appRepository, sdkVersion);
    }

    /**
     * Lambda's argument is the function arity; 0 matches Function0, and the shared instance is
     * built with it.
     */
    public ViewModelFactory(int i) {
        super(i);
    }
}
