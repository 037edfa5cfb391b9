package app.maintenance

import com.briletix.sleepcenter.App
import kotlinx.coroutines.CoroutineScope
import locator.ServiceLocator

/** Start-up maintenance: purges reports and recordings that have been in the trash for over 30 days. */
class ServiceStarter(private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        App.purgeOldRecordings(ServiceLocator.databaseHolder().app)
    }
}
