package app.media

import app.news.NewsItem
import app.news.LocalizedNewsItem
import com.briletix.sleepcenter.App
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import org.json.JSONArray

class NewsRefresher {
    var sdkVersion: Any? = null
    var gmpAppId: Any? = null
    var installationUuid: Any? = null
    var buildVersion: Any? = null
    var displayVersion: Any? = null
    var remoteConfig: Any? = null
    var platform: Any? = null
    var newsState: Any? = null

    /**
     * Builds the report, failing with the list of required properties that are still unset.
     */
    fun build(): w4.w_2 {
        // Each missing name is prefixed with a space, so the message reads "Missing required
        // properties: sdkVersion platform". remoteConfig and newsState may stay null.
        var missing = if (sdkVersion as String? == null) " sdkVersion" else ""
        if (gmpAppId as String? == null) {
            missing += " gmpAppId"
        }
        if (platform as Int? == null) {
            missing += " platform"
        }
        if (installationUuid as String? == null) {
            missing += " installationUuid"
        }
        if (buildVersion as String? == null) {
            missing += " buildVersion"
        }
        if (displayVersion as String? == null) {
            missing += " displayVersion"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return w4.w_2(
            sdkVersion as String?,
            gmpAppId as String?,
            platform as Int?,
            installationUuid as String?,
            buildVersion as String?,
            displayVersion as String?,
            remoteConfig as w4.C_2?,
            newsState as w4.A_2?,
        )
    }

    /**
     * Parses the "news" remote config value, publishes the entries meant for this Android app
     * and selects the first unseen startup entry when nothing is shown yet.
     */
    suspend fun refreshNews() {
        val news = FirebaseRemoteConfig.getInstance().getString("news")
        val packageName = (sdkVersion as App).packageName
        // An empty value returns before the reset below, so the shown item is kept.
        if (news.isEmpty()) {
            return
        }
        (newsState as MutableStateFlow<NewsItem?>).value = null
        // Shown item is cleared before parsing; if no startup entry qualifies, it stays null.
        val items = ArrayList<NewsItem>()
        val array = JSONArray(news)
        for (i in 0 until array.length()) {
            val json = array.getJSONObject(i)
            val id = json.optString("id")
            val os = ArrayList<String>()
            val osArray = json.optJSONArray("os")
            // Every entry must carry "os" and "apps" arrays; a missing one throws and aborts the
            // whole refresh.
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
            // Any nonzero value counts; a missing key reads as 0, so false.
            val startup = json.optInt("startup") != 0
            val localizations = HashMap<String, LocalizedNewsItem>()
            val localizationsJson = json.optJSONObject("localizations")
            if (localizationsJson != null) {
                val languages = localizationsJson.keys()
                if (languages != null) {
                    while (languages.hasNext()) {
                        val language = languages.next()
                        // Each language value must be a JSON object or this throws; missing title
                        // or message become empty strings.
                        val entry = localizationsJson.getJSONObject(language)
                        localizations[language] =
                            LocalizedNewsItem(entry.optString("title"), entry.optString("message"))
                    }
                }
            }
            items.add(NewsItem(id, os, apps, date, startup, localizations))
        }
        (installationUuid as MutableStateFlow<List<NewsItem>>).value =
            items.filter { it.os.contains("android") && it.apps.contains(packageName) }
        // first() on a StateFlow returns its current value at once. Only picks an item when
        // nothing is shown yet.
        val startupItem = (buildVersion as StateFlow<List<NewsItem>>).value.firstOrNull { item ->
            item.startup &&
                !(remoteConfig as StateFlow<Set<String>>).first().contains(item.id) &&
                (displayVersion as StateFlow<*>).value == null
        }
        if (startupItem != null) {
            (newsState as MutableStateFlow<NewsItem?>).value = startupItem
        }
    }
}
