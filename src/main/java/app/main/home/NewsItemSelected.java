package app.main.home;

import app.news.NewsItem;

/**
 * The startup news popup was closed; the item is marked read.
 */
public final class NewsItemSelected extends MainAction {
    public final NewsItem item;

    public NewsItemSelected(NewsItem item) {
        this.item = item;
    }
}
