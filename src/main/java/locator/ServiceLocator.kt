package locator

import app.dbsetup.DatabaseHolder
import com.briletix.sleepcenter.App

/** Static access to the app's container and its storage paths. */
object ServiceLocator {
    @JvmStatic
    fun databaseHolder(): DatabaseHolder = App.databaseHolder!!

    /** The app's files directory, root of reports, logs and temp. */
    @JvmStatic
    fun rootPath(): String = App.filesDirPath

    @JvmStatic
    fun tempPath(): String = App.tempDirPath
}
