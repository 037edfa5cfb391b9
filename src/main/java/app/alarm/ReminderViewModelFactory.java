/*
 * Zero-argument function that builds a ReminderViewModel from the ServiceLocator's database
 * holder, taking its settings and app repositories and its sdkVersion as the version argument.
 */
package app.alarm;

import com.briletix.sleepcenter.App;

import app.dbsetup.DatabaseHolder;
import locator.ServiceLocator;
import app.media.AppRepository;
import app.settings.flow.SettingsRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReminderViewModelFactory extends Lambda implements Function0 {

    /**
     * The shared instance; the arity 0 passed to Lambda matches Function0.
     */
    public static final ReminderViewModelFactory instance = new ReminderViewModelFactory(0);

    /** instance, as the fragment names it. */
    public static final ReminderViewModelFactory INSTANCE = instance;

    @Override
    public final Object invoke() {
        String tag = App.TAG;
        // databaseHolder() is called three times; each value used below is read from its own
        // call's result.
        DatabaseHolder databaseHolder = ServiceLocator.databaseHolder();
        DatabaseHolder databaseHolder2 = ServiceLocator.databaseHolder();
        int sdkVersion = ServiceLocator.databaseHolder().sdkVersion;
        SettingsRepository settings = databaseHolder.settingsRepository;
        AppRepository appRepository = databaseHolder2.appRepository;
        return new ReminderViewModel(settings, appRepository, sdkVersion);
    }

    public ReminderViewModelFactory(int arity) {
        super(arity);
    }
}
