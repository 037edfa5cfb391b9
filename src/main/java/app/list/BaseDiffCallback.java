/*
 * Subclasses give the list sizes and item comparisons through the four abstract methods, and the
 * final DiffUtil overrides only delegate to them, so subclasses cannot override the DiffUtil names
 * themselves.
 */
package app.list;

import androidx.recyclerview.widget.DiffUtil;

/** DiffUtil.Callback under the method names its subclasses implement. */
public abstract class BaseDiffCallback extends DiffUtil.Callback {

    public abstract boolean areItemsSame(int oldItemPosition, int newItemPosition);

    public abstract boolean areContentsSame(int oldItemPosition, int newItemPosition);

    public abstract int oldSize();

    public abstract int newSize();

    /**
     * DiffUtil calls areContentsSame for a pair only after areItemsSame has returned true for it.
     */
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsSame(oldItemPosition, newItemPosition);
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areContentsSame(oldItemPosition, newItemPosition);
    }

    @Override
    public final int getOldListSize() {
        return oldSize();
    }

    @Override
    public final int getNewListSize() {
        return newSize();
    }
}
