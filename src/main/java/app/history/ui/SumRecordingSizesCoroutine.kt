/*
 * Totals the on-disk size of the files at the paths returned by nonTrashedReportPaths and
 * publishes that total, together with the available storage bytes, as a StorageSize in the view
 * model's storageSize.
 */
package app.history.ui

import com.briletix.sleepcenter.utils.StorageUtils

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ReportsViewModel.sumRecordingSizes() {
    // get recording with fk reportID not null
    val files = recordingRepository.nonTrashedReportPaths().map { File(it) }

    var sizeSum = 0.toLong()
    // File.length returns 0 for a missing file, so an absent path adds nothing to the sum.
    files.forEach { f ->
        val fileSize = f.length()
        sizeSum += fileSize
    }

    // Only the available-bytes query is moved to the IO dispatcher.
    storageSize.value = StorageSize(
        sizeSum,
        withContext(Dispatchers.IO) { StorageUtils.availableBytes() }
    )
}

/** GroupReportsLambda launches sumRecordingSizes under this name. */
class SumRecordingSizesCoroutine(private val viewModel: ReportsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sumRecordingSizes()
}
