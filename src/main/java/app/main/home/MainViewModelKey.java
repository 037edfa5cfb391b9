package app.main.home;

import l5.a_2;
import z5.e_2;

/**
 * Every instance returns the same noOpCreator from a(), and both equals and hashCode depend only
 * on it.
 */
public final class MainViewModelKey implements e_2 {
    @Override
    public final a_2 a() {
        return MainViewModelInitializer.noOpCreator;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj instanceof MainViewModelKey && obj instanceof e_2) {
            return MainViewModelInitializer.noOpCreator.equals(((e_2)obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return MainViewModelInitializer.noOpCreator.hashCode();
    }
}
