/*
 * Supplies TorreFenViewModel instances through the shared INSTANCE, built with arity 0 to match
 * the argument-free d(). Each d() call asks ServiceLocator.getDatabaseHolder() three times, once
 * per dependency, and caches nothing. It takes app, settingsRepository and newsRefresher from
 * those holders in that order.
 */
package app.torrefen.ui;

import com.briletix.sleepcenter.App;

import app.dbsetup.DatabaseHolder;
import di.ServiceLocator;
import app.media.NewsRefresher;
import app.settings.flow.SettingsRepository;

/**
 * Factory whose d() builds a new TorreFenViewModel on every call, taking app, settings and
 * news dependencies from DatabaseHolder.
 */
public final class TorreFenViewModelInitializer extends z5.i_2 implements y5.a_2 {
    public static final TorreFenViewModelInitializer INSTANCE = new TorreFenViewModelInitializer(0);

    @Override
    public final Object d() {
        String str = App.TAG;
        DatabaseHolder holder = ServiceLocator.getDatabaseHolder();
        DatabaseHolder holder2 = ServiceLocator.getDatabaseHolder();
        DatabaseHolder holder3 = ServiceLocator.getDatabaseHolder();
        App app = holder.app;
        SettingsRepository settingsRepository = holder2.settingsRepository;
        NewsRefresher newsRefresher = holder3.newsRefresher;
        return new TorreFenViewModel(app, settingsRepository, newsRefresher);
    }

    public TorreFenViewModelInitializer(int arity) {
        super(arity);
    }
}
