/*
 * Provides two shared no-argument factories as Kotlin Function0 singletons. Kind 0 builds a new
 * MainViewModel from repositories fetched through ServiceLocator, and any other kind returns
 * Boolean.FALSE. Both instances are created once in the static initializer and can be passed
 * wherever a Function0 is expected, as MainViewModelKey does with the second one.
 */
package app.main.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.briletix.sleepcenter.App;

import app.dao.FactorDao;
import app.dao.StartupFlow;
import app.dbsetup.DatabaseHolder;
import locator.ServiceLocator;
import app.media.NewsRefresher;
import app.media.PreferenceStore;
import app.settings.flow.SettingsRepository;
import app.billing.ProductRepository;

public final class MainViewModelInitializer extends Lambda implements Function0 {

    /**
     * Kind 0; each invoke returns a fresh MainViewModel, so caching the instance is left to the
     * caller.
     */
    public static final MainViewModelInitializer viewModelCreator;
    /**
     * Kind 1; invoke returns Boolean.FALSE and touches no dependencies.
     */
    public static final MainViewModelInitializer noOpCreator;
    public final int kind;

    static {
        viewModelCreator = new MainViewModelInitializer(0, 0);
        noOpCreator = new MainViewModelInitializer(0, 1);
    }

    public MainViewModelInitializer(int n, int n2) {
        // n is the Lambda arity; both singletons pass 0.
        super(n);
        this.kind = n2;
    }

    @Override
    public final Object invoke() {
        Object viewModel;
        switch (kind) {
            default: {
                viewModel = Boolean.FALSE;
                return viewModel;
            }
            case 0: {
                String appName = App.TAG;
                // Each dependency comes from its own ServiceLocator.databaseHolder() call. The
                // constructor's parameter order differs from the order of the field reads, so
                // match arguments by name.
                DatabaseHolder startupHolder = ServiceLocator.databaseHolder();
                DatabaseHolder purchasesHolder = ServiceLocator.databaseHolder();
                DatabaseHolder reportHolder = ServiceLocator.databaseHolder();
                DatabaseHolder settingsHolder = ServiceLocator.databaseHolder();
                DatabaseHolder prefsHolder = ServiceLocator.databaseHolder();
                DatabaseHolder newsHolder = ServiceLocator.databaseHolder();
                FactorDao reportRepository = reportHolder.reportRepository;
                SettingsRepository settingsRepository = settingsHolder.settingsRepository;
                StartupFlow startupFlow = startupHolder.applicationStateHandler;
                ProductRepository purchasesRepository = purchasesHolder.purchasesRepository;
                PreferenceStore prefsRepository = prefsHolder.prefsRepository;
                NewsRefresher newsRepository = newsHolder.newsRepository;
                // Construction already launches the view model's coroutines in viewModelScope.
                viewModel = new MainViewModel(startupFlow, purchasesRepository, reportRepository, settingsRepository, prefsRepository, newsRepository);
                return viewModel;
            }

        }
    }
}
