/*
 * Holds one news entry and picks which localized text to show from the device's locale list.
 * getLocalization tries the system languages in preference order, then the "en" entry, then an
 * empty title and message, so it never returns null. equals, hashCode and toString cover all six
 * fields.
 */
package app.news;

import androidx.core.os.LocaleListCompat;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import util.HashUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

// A single news entry: id, OS and app lists, date, startup flag and
// localized texts keyed by language code.
public final class NewsItem {
    public String newsId;
    public ArrayList osList;
    public ArrayList appList;
    public String date;
    public boolean startup;
    /**
     * Keys are language codes as returned by Locale.getLanguage(), such as "de", plus the fixed
     * fallback key "en"; values are LocalizedNewsItem objects.
     */
    public HashMap localizations;

    public NewsItem(String newsId, ArrayList osList, ArrayList appList, String date, boolean startup, HashMap localizations) {
        this.newsId = newsId;
        this.osList = osList;
        this.appList = appList;
        this.date = date;
        this.startup = startup;
        this.localizations = localizations;
    }

    // Gets the localization for the first system locale language that has one,
    // falling back to English ("en"), then to an empty item.
    public final LocalizedNewsItem getLocalization() {
        // Reads the system-wide configuration rather than an app or activity context, so the
        // device's language list decides.
        Configuration configuration = Resources.getSystem().getConfiguration();
        // API 24 and later expose the full preference list through getLocales(); older releases
        // give only the single configuration.locale, so the list then has one entry.
        LocaleListCompat systemLocales = (Build.VERSION.SDK_INT >= 24)
                ? LocaleListCompat.wrap(configuration.getLocales())
                : LocaleListCompat.create(configuration.locale);
        // Language codes of the system locales, in preference order
        ArrayList arrayList = new ArrayList();
        LocaleListCompat localeItems = systemLocales;
        int size = localeItems.size();
        for (int i = 0; i < size; i++) {
            Locale locale = localeItems.get(i);
            // Null locales are skipped. Languages that repeat, such as "en" from both en-US and
            // en-GB, stay in the list and only cost a second failed lookup.
            String language = locale != null ? locale.getLanguage() : null;
            if (language != null) {
                arrayList.add(language);
            }
        }
        LocalizedNewsItem localization = null;
        int i2 = 0;
        // Example: system locales fr-FR and de-DE with entries for "de" and "en" give a miss for
        // "fr", then a hit for "de" at i2 = 1, which is returned. With neither language present,
        // the "en" entry is used.
        while (true) {
            int length = arrayList.size();
            if (i2 < length) {
                localization = (LocalizedNewsItem) localizations.get(arrayList.get(i2));
                if (localization != null) {
                    break;
                }
                i2++;
            } else {
                localization = (LocalizedNewsItem) localizations.get("en");
                // With no "en" entry either, a fresh empty item is returned so callers can read
                // title and message without a null check.
                if (localization == null) {
                    localization = new LocalizedNewsItem("", "");
                }
                return localization;
            }
        }
        return localization;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NewsItem)) return false;
        NewsItem that = (NewsItem) other;
        if (!Intrinsics.areEqual(this.newsId, that.newsId)) return false;
        if (!Intrinsics.areEqual(this.osList, that.osList)) return false;
        if (!Intrinsics.areEqual(this.appList, that.appList)) return false;
        if (!Intrinsics.areEqual(this.date, that.date)) return false;
        if (this.startup != that.startup) return false;
        return Intrinsics.areEqual(this.localizations, that.localizations);
    }

    @Override
    public final int hashCode() {
        // Chains the fields with multiplier 31; 1231 and 1237 are the values Boolean.hashCode
        // gives. newsId, osList, appList and localizations are dereferenced here, so they must be
        // non-null even though equals tolerates nulls.
        return this.localizations.hashCode() + (((this.startup ? 1231 : 1237) + HashUtils.mixHash((this.appList.hashCode() + ((this.osList.hashCode() + (this.newsId.hashCode() * 31)) * 31)) * 31, 31, this.date))
                * 31);
    }

    @Override
    public final String toString() {
        String str = this.newsId;
        ArrayList arrayList = this.osList;
        ArrayList arrayList2 = this.appList;
        String str2 = this.date;
        boolean z = this.startup;
        HashMap hashMap = this.localizations;
        StringBuilder sb = new StringBuilder("NewsItem(id=");
        sb.append(str);
        sb.append(", os=");
        sb.append(arrayList);
        sb.append(", apps=");
        sb.append(arrayList2);
        sb.append(", date=");
        sb.append(str2);
        sb.append(", startup=");
        sb.append(z);
        sb.append(", localizations=");
        sb.append(hashMap);
        sb.append(")");
        return sb.toString();
    }
}
