/*
 * Compares an old and a new item list for BaseDiffCallback, in one of two modes fixed at
 * construction. Mode 0 treats items as ListItem values with HeaderItem and RecordingItem variants;
 * any other mode treats them as HistoryListItem values with HistoryHeader and Statistic variants.
 * Item identity uses plain equality in both modes, while the content check differs by mode.
 */
package app.garveTia.ui;

import java.util.ArrayList;

import app.history.ui.HistoryHeader;
import app.history.ui.HistoryListItem;
import app.history.ui.Statistic;
import app.list.BaseDiffCallback;
import kotlin.jvm.internal.Intrinsics;

public final class RecordingDiffCallback extends BaseDiffCallback {

    public final int mode;
    /**
     * Raw lists; elements are cast to ListItem or HistoryListItem by mode, so an element of the
     * other family throws ClassCastException in areContentsSame.
     */
    public final ArrayList oldItems;
    public final ArrayList newItems;

    /**
     * Whatever the mode, only oldItems is null-checked and newItems is stored as given.
     */
    public RecordingDiffCallback(ArrayList oldItems, ArrayList newItems, int mode) {
        super();
        this.mode = mode;
        switch (mode) {
            case 1:
                Intrinsics.checkNotNullParameter(oldItems, "oldItems");
                this.oldItems = oldItems;
                this.newItems = newItems;
                return;
            default:
                Intrinsics.checkNotNullParameter(oldItems, "oldItems");
                this.oldItems = oldItems;
                this.newItems = newItems;
                return;
        }
    }

    /**
     * Items count as the same when Intrinsics.areEqual holds, so this rests on the item classes'
     * own equals; both modes share this rule.
     */
    @Override // app.list.BaseDiffCallback
    public final boolean areItemsSame(int oldItemPosition, int newItemPosition) {
        switch (this.mode) {
            case 0:
                return Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
            default:
                return Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
        }
    }

    @Override // app.list.BaseDiffCallback
    public final boolean areContentsSame(int oldItemPosition, int newItemPosition) {
        switch (this.mode) {
            case 0:
                ListItem oldNewItem = (ListItem) this.oldItems.get(oldItemPosition);
                ListItem oldNewItem2 = (ListItem) this.newItems.get(newItemPosition);
                // Starts false, so a pair of differing variants, such as a HeaderItem against a
                // RecordingItem, reports changed content.
                boolean z = false;
                if ((oldNewItem instanceof HeaderItem) && (oldNewItem2 instanceof HeaderItem)) {
                    // Headers match when their dates are equal, and null dates on both sides also
                    // count as equal.
                    if (Intrinsics.areEqual(((HeaderItem) oldNewItem).date, ((HeaderItem) oldNewItem2).date)) {
                        z = true;
                    }
                    return z;
                } else if ((oldNewItem instanceof RecordingItem) && (oldNewItem2 instanceof RecordingItem)) {
                    // Recordings match by id alone; e.g. ids 7 and 7 return true even if other
                    // recording fields differ.
                    if (((RecordingItem) oldNewItem).recording.id == ((RecordingItem) oldNewItem2).recording.id) {
                        z = true;
                    }
                    return z;
                } else {
                    return false;
                }
            default:
                HistoryListItem oldNewItem3 = (HistoryListItem) this.oldItems.get(oldItemPosition);
                HistoryListItem oldNewItem4 = (HistoryListItem) this.newItems.get(newItemPosition);
                // Any two history headers count as same content regardless of their fields.
                if ((oldNewItem3 instanceof HistoryHeader) && (oldNewItem4 instanceof HistoryHeader)) {
                    return true;
                }
                if (!(oldNewItem3 instanceof Statistic) || !(oldNewItem4 instanceof Statistic)) {
                    return false;
                }
                // Statistics match by title equality; e.g. two items with equal titles compare as
                // unchanged whatever their other fields.
                return ((Statistic) oldNewItem3).title.equals(((Statistic) oldNewItem4).title);
        }
    }

    @Override // app.list.BaseDiffCallback
    public final int oldSize() {
        switch (this.mode) {
            case 0:
                return this.oldItems.size();
            default:
                return this.oldItems.size();
        }
    }

    @Override // app.list.BaseDiffCallback
    public final int newSize() {
        switch (this.mode) {
            case 0:
                return this.newItems.size();
            default:
                return this.newItems.size();
        }
    }
}
