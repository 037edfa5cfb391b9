/*
 * Zero-argument function that builds a PurchasesViewModel from the repositories held by the
 * DatabaseHolder that ServiceLocator returns. Each call of invoke builds a new view model.
 */
package app.billing;

import app.media.NewsRefresher;
import app.media.PreferenceStore;
import app.settings.flow.SettingsRepository;
import app.dbsetup.DatabaseHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import locator.ServiceLocator;

public final class PurchasesViewModelFactory extends Lambda implements Function0 {
    /**
     * Shared instance; arity 0 matches Function0.
     */
    public static final PurchasesViewModelFactory INSTANCE = new PurchasesViewModelFactory(0);

    public PurchasesViewModelFactory(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each dependency is read from its own databaseHolder call, so all four come from whatever
        // holder the locator returns at that moment.
        DatabaseHolder container = ServiceLocator.databaseHolder();
        DatabaseHolder container2 = ServiceLocator.databaseHolder();
        DatabaseHolder container3 = ServiceLocator.databaseHolder();
        DatabaseHolder container4 = ServiceLocator.databaseHolder();
        ProductRepository productRepository = container.purchasesRepository;
        SettingsRepository settingsRepository = container2.settingsRepository;
        PreferenceStore preferenceStore = container3.prefsRepository;
        NewsRefresher newsRefresher = container4.configurationManager;
        return new PurchasesViewModel(productRepository, settingsRepository, preferenceStore, newsRefresher);
    }
}
