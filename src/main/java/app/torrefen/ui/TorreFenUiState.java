/*
 * Screen state holding a loading flag, the category names and the sound list, compared and hashed
 * field by field.
 */
package app.torrefen.ui;

import java.util.List;

public final class TorreFenUiState {
    public final boolean isLoading;
    public final List sleepySoundCategories;
    public final List torreFen;

    public TorreFenUiState(boolean isLoading, List sleepySoundCategories, List torreFen) {
        this.isLoading = isLoading;
        this.sleepySoundCategories = sleepySoundCategories;
        this.torreFen = torreFen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TorreFenUiState)) {
            return false;
        }
        TorreFenUiState other = (TorreFenUiState) obj;
        if (this.isLoading != other.isLoading) {
            return false;
        }
        if (!z5.h.a(this.sleepySoundCategories, other.sleepySoundCategories)) {
            return false;
        }
        if (!z5.h.a(this.torreFen, other.torreFen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values for true and false. Example: isLoading true
        // with two empty lists gives (1 + 38161) * 31 + 1 = 1183023. Both lists are dereferenced,
        // so neither may be null when hashing.
        int result = (isLoading ? 1231 : 1237) * 31;
        result = (sleepySoundCategories.hashCode() + result) * 31;
        return torreFen.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "TorreFenUiState(isLoading=" + isLoading + ", sleepySoundCategories=" + sleepySoundCategories
                + ", torreFen=" + torreFen + ")";
    }
}
