/*
 * Supplies a new HomeViewModel on each call, filling it from fields of the DatabaseHolder that
 * ServiceLocator returns. INSTANCE is the shared function object, so callers get a fresh view
 * model from one factory that keeps no state.
 */
package app.home.screen;

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase;

import app.billing.ProductRepository;
import app.dao.FactorDao;
import app.dao.StartupFlow;
import app.dbsetup.DatabaseHolder;
import locator.ServiceLocator;
import app.maintenance.SleepMonitor;
import app.media.NewsRefresher;
import app.media.PreferenceStore;
import app.settings.flow.SettingsRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeViewModelFactory extends Lambda implements Function0 {
    /**
     * Arity 0 matches Function0, whose invoke takes no arguments.
     */
    public static final HomeViewModelFactory INSTANCE = new HomeViewModelFactory(0);

    public HomeViewModelFactory(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // databaseHolder is called once per dependency, eight calls in all, and each dependency is
        // read from its own result.
        DatabaseHolder holder1 = ServiceLocator.databaseHolder();
        DatabaseHolder holder2 = ServiceLocator.databaseHolder();
        DatabaseHolder holder3 = ServiceLocator.databaseHolder();
        DatabaseHolder holder4 = ServiceLocator.databaseHolder();
        DatabaseHolder holder5 = ServiceLocator.databaseHolder();
        DatabaseHolder holder6 = ServiceLocator.databaseHolder();
        DatabaseHolder holder7 = ServiceLocator.databaseHolder();
        DatabaseHolder holder8 = ServiceLocator.databaseHolder();
        // Each field is read once; nothing here checks them, so a null field is passed on
        // unchanged.
        SettingsRepository settingsRepository = holder5.settingsRepository;
        PreferenceStore preferenceStore = holder6.prefsRepository;
        ProductRepository productRepository = holder1.purchasesRepository;
        NewsRefresher newsRefresher = holder2.newsRepository;
        // homeCardRow holds the applicationStateHandler StartupFlow, which is passed third to
        // HomeViewModel.
        StartupFlow homeCardRow = holder3.applicationStateHandler;
        SleepMonitor sleepMonitor = holder4.sleepMonitor;
        FactorDao factorDao = holder7.reportRepository;
        SleepCenterDatabase database = holder8.database;
        // The arguments are read in a different order than they are passed. Keep this list
        // matching HomeViewModel's parameters: products, news, start steps, sleep monitor, settings,
        // preferences, factor dao, database.
        return new HomeViewModel(productRepository, newsRefresher, homeCardRow, sleepMonitor, settingsRepository, preferenceStore, factorDao, database);
    }
}
