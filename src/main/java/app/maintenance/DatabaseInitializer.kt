package app.maintenance

import app.dao.StartupFlow
import app.history.HistoryMigrationCoroutine
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * HISTORY_MIGRATION step: moves the file-based history into the database. The migration resolves
 * the next start destination itself when it is done.
 */
class DatabaseInitializer(
    private val startupFlow: StartupFlow,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HistoryMigrationCoroutine(startupFlow.third as SleepCenterDatabase).migrate()
    }
}
