/*
 * Zero-argument factory for NewsViewModel. It passes the newsRefresher from ServiceLocator's
 * database holder, and the shared INSTANCE serves as the initializer wherever one is needed.
 */
package app.news;

import locator.ServiceLocator;

import com.briletix.sleepcenter.App;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Factory lambda for NewsViewModel — constructs the ViewModel with
// the ServiceLocator's NewsRefresher.
public final class NewsViewModelInitializer extends Lambda implements Function0 {
    public static final NewsViewModelInitializer INSTANCE = new NewsViewModelInitializer(0);

    /**
     * An arity of 0 matches the Function0 contract.
     */
    public NewsViewModelInitializer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        String str = App.TAG;
        return new NewsViewModel(
                ServiceLocator.databaseHolder().newsRefresher);
    }
}
