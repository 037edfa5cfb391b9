/*
 * Factory that builds a FactorsViewModel wired to the settings repository held by the service
 * locator's database holder. The shared INSTANCE is created with arity 0, matching its no-argument
 * invoke.
 */
package app.settings.factors;

import com.briletix.sleepcenter.App;

import events.FactorsEvent;

import app.settings.flow.SettingsRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import locator.ServiceLocator;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public static final ViewModelInitializer INSTANCE = new ViewModelInitializer(0);

    @Override
    public final Object invoke() {
        SettingsRepository settingsRepository = ServiceLocator.databaseHolder().settingsRepository;
        return new FactorsViewModel(settingsRepository);
    }

    public ViewModelInitializer(int arity) {
        super(arity);
    }
}
