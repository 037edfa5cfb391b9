/*
 * Shared no-argument factory that builds a new SensitivityViewModel on each invoke, from the
 * settings repository held by the service locator's database holder.
 */
package settings.sensitivity.viewmodel;

import com.briletix.sleepcenter.App;

import app.dbsetup.DatabaseHolder;
import locator.ServiceLocator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactory extends Lambda implements Function0 {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory(0);

    @Override
    public final Object invoke() {
        String appTag = App.TAG;
        DatabaseHolder serviceLocator = ServiceLocator.databaseHolder();
        return new SensitivityViewModel(serviceLocator.settingsRepository);
    }

    public ViewModelFactory(int i) {
        // Arity 0 matches Function0's no-argument invoke.
        super(i);
    }
}
