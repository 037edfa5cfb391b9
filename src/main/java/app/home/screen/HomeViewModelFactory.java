package app.home.screen;

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase;

import app.billing.ProductRepository;
import app.dao.FactorDao;
import app.dao.HomeCardRow;
import app.dbsetup.DatabaseHolder;
import app.di.ServiceLocator;
import app.maintenance.SleepMonitor;
import app.media.NewsRefresher;
import app.media.PreferenceStore;
import app.settings.flow.SettingsRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a HomeViewModel from dependencies held by the service locator container. Every invoke
 * makes a new view model, and nothing is cached here.
 */
public final class HomeViewModelFactory extends Lambda implements Function0 {
    public static final HomeViewModelFactory INSTANCE = new HomeViewModelFactory(0);

    public HomeViewModelFactory(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DatabaseHolder holder1 = ServiceLocator.getContainer();
        DatabaseHolder holder2 = ServiceLocator.getContainer();
        DatabaseHolder holder3 = ServiceLocator.getContainer();
        DatabaseHolder holder4 = ServiceLocator.getContainer();
        DatabaseHolder holder5 = ServiceLocator.getContainer();
        DatabaseHolder holder6 = ServiceLocator.getContainer();
        DatabaseHolder holder7 = ServiceLocator.getContainer();
        DatabaseHolder holder8 = ServiceLocator.getContainer();
        SettingsRepository settingsRepository = holder5.settingsRepository;
        PreferenceStore preferenceStore = holder6.preferenceStore;
        ProductRepository productRepository = holder1.productRepository;
        NewsRefresher newsRefresher = holder2.newsRefresher;
        HomeCardRow homeCardRow = holder3.homeCardRow;
        SleepMonitor sleepMonitor = holder4.sleepMonitor;
        FactorDao factorDao = holder7.factorDao;
        SleepCenterDatabase database = holder8.database;
        // The arguments are read in a different order than they are passed. Keep this list
        // matching HomeViewModel's parameters: products, news, card rows, sleep monitor, settings,
        // preferences, factor dao, database.
        return new HomeViewModel(productRepository, newsRefresher, homeCardRow, sleepMonitor, settingsRepository, preferenceStore, factorDao, database);
    }
}
