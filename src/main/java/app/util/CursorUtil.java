/*
 * Maps a HomeCardId to a UiString resource. LAST_REPORT and FACTORS each have their own title, and
 * every other id gets the time-to-sleep title.
 */
package app.util;

import app.home.screen.HomeCardId;
import app.media.ResourceString;
import app.media.UiString;

import com.briletix.sleepcenter.R;

/**
 * Titles of the Home cards, shown on Home and in Edit cards.
 */
public final class CursorUtil {
    /**
     * Holds only a static method, so it is never instantiated.
     */
    private CursorUtil() {
    }

    public static UiString cardTitle(HomeCardId id) {
        // A null id throws a NullPointerException.
        switch (id) {
            case LAST_REPORT:
                return new ResourceString(R.string.home_card_last_report);
            case FACTORS:
                return new ResourceString(R.string.home_card_factors);
            default:
                return new ResourceString(R.string.home_card_time_to_sleep);
        }
    }
}
