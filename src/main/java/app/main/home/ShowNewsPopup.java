/*
 * Event carrying one NewsItem, which MainEventCollector shows in a PromoDialog. Equality and hash
 * follow the item, so two events for equal items compare equal.
 */
package app.main.home;

import kotlin.jvm.internal.Intrinsics;

import app.news.NewsItem;

public final class ShowNewsPopup extends UiEvent {

    public final NewsItem item;

    public ShowNewsPopup(NewsItem item) {
        this.item = item;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowNewsPopup)) {
            return false;
        }
        final ShowNewsPopup showNewsPopup = (ShowNewsPopup)obj;
        // Intrinsics.areEqual treats two null items as equal.
        if (!Intrinsics.areEqual(this.item, showNewsPopup.item)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates to item, so a null item throws here even though equals goes through
        // Intrinsics.areEqual.
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ShowNewsPopup(item=");
        sb.append(this.item);
        sb.append(")");
        return sb.toString();
    }
}
