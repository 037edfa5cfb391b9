/*
 * Zero-argument function that builds a ReportsViewModel from the report and recording repositories
 * held by the service locator's database holder. Each invoke creates a new view model. The shared
 * INSTANCE passes arity 0 to the Lambda base.
 */
package app.history.ui;

import com.briletix.sleepcenter.App;

import app.dbsetup.DatabaseHolder;
import app.gltexture.NewsBinding;
import app.dao.FactorDao;

import locator.ServiceLocator;

public final class ReportsViewModelInitializer extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function0 {
    public static final ReportsViewModelInitializer INSTANCE =
            new ReportsViewModelInitializer(0);

    @Override
    public final Object invoke() {
        String tag = App.TAG;
        DatabaseHolder holder1 = ServiceLocator.databaseHolder();
        DatabaseHolder holder2 = ServiceLocator.databaseHolder();
        FactorDao repository1 = holder1.reportRepository;
        NewsBinding repository2 = holder2.recordingRepository;

        // No repository is null-checked here; the view model constructor throws if either one is
        // null.
        return new ReportsViewModel(repository1, repository2);
    }

    public ReportsViewModelInitializer(int arity) {
        super(arity);
    }
}
