package app.core.holder;

import common.Placeholder;

/** A shared default instance and a one-element array holding it. */
public abstract class SharedDefaults {
    public static final Placeholder defaultHolder = new Placeholder();
    /**
     * The array's single element is the same object as defaultHolder.
     */
    public static final Placeholder[] defaultHolders = {defaultHolder};
}
