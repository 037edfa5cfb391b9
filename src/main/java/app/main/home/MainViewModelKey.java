/*
 * Adapts noOpCreator as a function reference whose equality and hash come from that shared
 * delegate, so any two MainViewModelKey instances compare equal and hash alike.
 */
package app.main.home;


import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public final class MainViewModelKey implements FunctionAdapter {
    @Override
    public final Function getFunctionDelegate() {
        return MainViewModelInitializer.noOpCreator;
    }

    @Override
    public final boolean equals(final Object obj) {
        // The type check limits equality to this class, and the interface cast reads the other
        // side's delegate.
        if (obj instanceof MainViewModelKey && obj instanceof FunctionAdapter) {
            return MainViewModelInitializer.noOpCreator.equals(((FunctionAdapter)obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return MainViewModelInitializer.noOpCreator.hashCode();
    }
}
