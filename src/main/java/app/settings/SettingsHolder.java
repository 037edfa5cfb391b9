/*
 * Pairs a ListItem target with a repository assigned after construction.
 */
package app.settings;

import J1.b_2;

public final class SettingsHolder {
    public b_2 repository;
    public final ListItem target;

    public SettingsHolder(ListItem target) {
        this.target = target;
    }
}
