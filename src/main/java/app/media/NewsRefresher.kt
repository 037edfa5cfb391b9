/*
 * Turns the JSON array in the "news" remote config value into NewsItem entries, keeps those
 * listing "android" and this app's package, and picks one startup entry to display. refreshNews
 * writes newsItemsState and newsState, while newsItems and displayVersion are read-only views of
 * them. readNews, taken from the preference store, decides which entries count as seen.
 * remoteConfig carries ConfigMessage values for the main screen.
 */
package app.media

import app.news.NewsItem
import app.news.LocalizedNewsItem
import com.briletix.sleepcenter.App
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import org.json.JSONArray

class NewsRefresher(
    val app: App,
    val scope: CoroutineScope,
    val prefsRepository: PreferenceStore,
) {
    val newsItemsState = MutableStateFlow<List<NewsItem>>(emptyList())
    val newsItems: StateFlow<List<NewsItem>> = newsItemsState.asStateFlow()
    val readNews: StateFlow<Set<String>> = prefsRepository.news
    val newsState = MutableStateFlow<NewsItem?>(null)
    val displayVersion: StateFlow<NewsItem?> = newsState.asStateFlow()

    /** Messages for the main screen, as string resource ids. */
    val remoteConfig = MutableSharedFlow<ConfigMessage>()

    /**
     * Parses the "news" remote config value, publishes the entries meant for this Android app
     * and selects the first unseen startup entry when nothing is shown yet.
     */
    suspend fun refreshNews() {
        val news = FirebaseRemoteConfig.getInstance().getString("news")
        val packageName = app.packageName
        // An empty value returns before anything changes, so the last published list and shown
        // item stay.
        if (news.isEmpty()) {
            return
        }
        // Clearing first lets the displayVersion check below pick a new startup entry; a
        // JSONException from bad JSON after this leaves the item cleared and the old list in
        // place.
        newsState.value = null
        val items = ArrayList<NewsItem>()
        val array = JSONArray(news)
        for (i in 0 until array.length()) {
            val json = array.getJSONObject(i)
            val id = json.optString("id")
            val os = ArrayList<String>()
            val osArray = json.optJSONArray("os")
            // Each entry needs "os" and "apps" arrays; when either is absent, the !! on its null
            // length throws.
            val osCount = osArray?.length()!!
            for (j in 0 until osCount) {
                os.add(osArray!!.getString(j))
            }
            val apps = ArrayList<String>()
            val appsArray = json.optJSONArray("apps")
            val appsCount = appsArray?.length()!!
            for (j in 0 until appsCount) {
                apps.add(appsArray!!.getString(j))
            }
            // The date arrives as yyyy-MM-dd and is shown as dd.MM.yyyy.
            val day = json.optString("date").substring(8, 10)
            val month = json.optString("date").substring(5, 7)
            val year = json.optString("date").substring(0, 4)
            val date = "$day.$month.$year"
            // Any nonzero "startup" marks the entry; a missing key reads as 0, so not startup.
            val startup = json.optInt("startup") != 0
            val localizations = HashMap<String, LocalizedNewsItem>()
            val localizationsJson = json.optJSONObject("localizations")
            if (localizationsJson != null) {
                val languages = localizationsJson.keys()
                if (languages != null) {
                    while (languages.hasNext()) {
                        val language = languages.next()
                        val entry = localizationsJson.getJSONObject(language)
                        // A missing title or message becomes an empty string.
                        localizations[language] =
                            LocalizedNewsItem(entry.optString("title"), entry.optString("message"))
                    }
                }
            }
            items.add(NewsItem(id, os, apps, date, startup, localizations))
        }
        // Entries lacking "android" in osList or this package in appList are dropped.
        newsItemsState.value =
            items.filter { it.osList.contains("android") && it.appList.contains(packageName) }
        // readNews.first() suspends until the preference flow yields its current set, so an entry
        // already read is never picked, and a non-null displayVersion blocks any pick.
        val startupItem = newsItems.value.firstOrNull { item ->
            item.startup &&
                !readNews.first().contains(item.newsId) &&
                displayVersion.value == null
        }
        if (startupItem != null) {
            newsState.value = startupItem
        }
    }
}

/** A message shown on the main screen. */
class ConfigMessage(@JvmField val messageRes: Int)
