/*
 * Immutable description of one Home card: a required id plus an optional subtitle, emptyTitle and
 * icon, and an enabled flag. HomeCardsBinder shows the empty-title layout whenever emptyTitle is
 * non-null. equals, hashCode and toString cover all five fields.
 */
package app.home.screen;

import app.media.ResourceString;
import app.media.UiString;

import kotlin.jvm.internal.Intrinsics;

public final class HomeScreenCard {
    public final HomeCardId id;
    public final Integer icon;
    public final boolean isEnabled;
    public final UiString subtitle;
    public final UiString emptyTitle;

    /**
     * Argument order is id, subtitle, emptyTitle, icon, enabled; only id is checked for null.
     */
    public HomeScreenCard(HomeCardId id, UiString uiString, UiString uiString2, Integer num, boolean z) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.subtitle = uiString;
        this.emptyTitle = uiString2;
        this.icon = num;
        this.isEnabled = z;
    }

    /**
     * Each set bit of i keeps the old field, and a clear bit takes the argument: 2 is subtitle, 4
     * emptyTitle, 8 icon and 0x10 isEnabled, while id is always kept. With i = 0x1A, the subtitle,
     * icon and flag are kept and emptyTitle becomes resourceString.
     */
    public static HomeScreenCard copy$default(HomeScreenCard homeScreenCard, UiString stringArg, ResourceString resourceString, Integer num, boolean z, int i) {
        HomeCardId id = homeScreenCard.id;
        UiString subtitle = (i & 2) != 0 ? homeScreenCard.subtitle : stringArg;
        UiString uiString = (i & 4) != 0 ? homeScreenCard.emptyTitle : resourceString;
        Integer num2 = (i & 8) != 0 ? homeScreenCard.icon : num;
        boolean isEnabled = (i & 0x10) != 0 ? homeScreenCard.isEnabled : z;
        homeScreenCard.getClass();
        Intrinsics.checkNotNullParameter(id, "id");
        return new HomeScreenCard(id, subtitle, uiString, num2, isEnabled);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeScreenCard)) {
            return false;
        }
        HomeScreenCard homeScreenCard = (HomeScreenCard) obj;
        // Ids are compared by identity, and the optional fields with null-aware equality.
        if (this.id != homeScreenCard.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, homeScreenCard.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emptyTitle, homeScreenCard.emptyTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, homeScreenCard.icon)) {
            return false;
        }
        if (this.isEnabled == homeScreenCard.isEnabled) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        UiString uiString = this.subtitle;
        int i = 0;
        int hashCode2 = (hashCode + (uiString == null ? 0 : uiString.hashCode())) * 31;
        UiString uiString2 = this.emptyTitle;
        int hashCode3 = (hashCode2 + (uiString2 == null ? 0 : uiString2.hashCode())) * 31;
        Integer num = this.icon;
        if (num != null) {
            i = num.hashCode();
        }
        // Fields fold in with the factor 31; nulls add 0, and the flag adds 1231 for true or 1237
        // for false, matching Boolean.hashCode.
        return ((hashCode3 + i) * 31) + (this.isEnabled ? 1231 : 1237);
    }

    public final String toString() {
        return "HomeScreenCard(id=" + this.id + ", subtitle=" + this.subtitle + ", emptyTitle=" + this.emptyTitle + ", icon=" + this.icon + ", isEnabled=" + this.isEnabled + ")";
    }
}
