package app.news;

import kotlin.jvm.internal.Intrinsics;

// A single localized news entry. Each NewsItem has a map of language
// codes (e.g. "en", "de") to LocalizedNewsItem objects. The app picks
// the best match based on the device locale.
public final class LocalizedNewsItem {
    public final String title;
    public final String message;

    public LocalizedNewsItem(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocalizedNewsItem)) return false;
        LocalizedNewsItem that = (LocalizedNewsItem) other;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        return Intrinsics.areEqual(this.message, that.message);
    }

    @Override
    public final int hashCode() {
        int result = this.title.hashCode();
        return (result * 31) + this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "LocalizedNewsItem(title=" + this.title + ", message=" + this.message + ")";
    }
}
