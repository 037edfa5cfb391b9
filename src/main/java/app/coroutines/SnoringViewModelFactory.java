/*
 * Zero-argument function whose every invoke builds a new SnoringDetectionViewModel from the
 * settings repository reached through ServiceLocator.databaseHolder().
 */
package app.coroutines;

import com.briletix.sleepcenter.App;

import locator.ServiceLocator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SnoringViewModelFactory extends Lambda implements Function0 {

    /**
     * One shared instance, created with arity 0 to match Function0.
     */
    public final static SnoringViewModelFactory INSTANCE = new SnoringViewModelFactory(0);

    @Override
    public Object invoke() {


        return new SnoringDetectionViewModel(ServiceLocator.databaseHolder().settingsRepository);
    }

    public SnoringViewModelFactory(int arity) {
        super(arity);
    }
}
