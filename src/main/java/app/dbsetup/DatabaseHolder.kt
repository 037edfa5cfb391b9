package app.dbsetup

import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import app.alarms.NotificationAlarms
import app.billing.ProductRepository
import app.dao.FactorDao
import app.dao.RecordingController
import app.dao.RecordingSender
import app.dao.StartupFlow
import app.gltexture.NewsBinding
import app.maintenance.SleepMonitor
import app.media.AppRepository
import app.media.NewsRefresher
import app.media.PreferenceStore
import app.premium.PremiumStatusTracker
import app.settings.flow.SettingsRepository
import app.settings.flow.scheduleReminder
import notification.NotificationHelper
import state.StateKeeper
import com.briletix.sleepcenter.App
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app's container: built once in App.onCreate and reached through locator.ServiceLocator. */
class DatabaseHolder(@JvmField val app: App) {
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmField val sdkVersion: Int = Build.VERSION.SDK_INT

    /** One DataStore holds the settings and the app's preferences. */
    @JvmField val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(scope = scope) {
        app.preferencesDataStoreFile("com.briletix.sleeprecorder.preferences")
    }

    @JvmField val database: SleepCenterDatabase = Room.databaseBuilder(app, SleepCenterDatabase::class.java, "sleep_center_db")
        .addMigrations(SleepCenterDatabase.MIGRATION_1_2, SleepCenterDatabase.MIGRATION_2_3)
        .build()

    @JvmField val prefsRepository = PreferenceStore(dataStore, app, scope)

    @JvmField val settingsRepository = SettingsRepository(dataStore, scope)

    /** The reports. */
    @JvmField val reportRepository = FactorDao(database, scope)

    /** The recordings. */
    @JvmField val newsBinding = NewsBinding(database, scope)

    /** The history and trash screens read the same repositories under these names. */
    @JvmField val recordingRepository = newsBinding
    @JvmField val factorDao = reportRepository

    @JvmField val newsRepository = NewsRefresher(app, scope, prefsRepository)

    /** The news screen reads the same NewsRefresher under this name. */
    @JvmField val newsRefresher = newsRepository

    @JvmField val purchasesRepository = ProductRepository(app, scope, PremiumStatusTracker())

    /** The remote config holder, as the purchases screen reads it: the same NewsRefresher. */
    @JvmField val configurationManager = newsRepository

    @JvmField val notificationHelper = NotificationHelper(app)

    /** The evening tip and morning report alarms, set while notifications are not disabled. */
    @JvmField val notificationAlarms = NotificationAlarms(notificationHelper.alarmScheduler, scope, settingsRepository.notificationsDisabled)

    init {
        // The reminder alarm follows the reminder settings.
        settingsRepository.scheduleReminder(notificationHelper, scope)
    }

    /** The start-up sequence. */
    @JvmField val applicationStateHandler = StartupFlow(app, scope, prefsRepository, database)

    /** Permission checks. */
    @JvmField val sharedRepository = AppRepository(app)

    /** The same AppRepository, as the More screen reads it. */
    @JvmField val appRepository = sharedRepository

    /** Share and feedback intents (the sender role of RecordingController). */
    @JvmField val recordingController = RecordingSender(app, settingsRepository, purchasesRepository)

    /** The recording player (the player role of RecordingController). */
    @JvmField val playbackController = RecordingController()

    /** The night monitor. */
    @JvmField val sleepMonitor = SleepMonitor(app, scope, settingsRepository, prefsRepository, reportRepository, applicationStateHandler.fourth as StateKeeper<*>, sharedRepository, sdkVersion)
}
