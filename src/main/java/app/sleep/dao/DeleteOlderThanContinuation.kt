/*
 * Passes the cutoff, with selector 0, to DeleteOrReportCallable and runs it in a Room transaction
 * on the recording DAO's database, suspending until it finishes.
 */
package app.sleep.dao

import app.dao.DeleteOrReportCallable
import androidx.room.CoroutinesRoom
import app.gltexture.NewsBinding
import kotlinx.coroutines.CoroutineScope

class DeleteOlderThanContinuation(private val binding: NewsBinding, private val cutoff: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val dao = binding.recordingDao
    CoroutinesRoom.execute(dao.database, true, DeleteOrReportCallable(0, cutoff, dao))
    }
}
