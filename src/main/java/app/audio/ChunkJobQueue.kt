package app.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Runs the chunk jobs of a SnoreDetector one after another: RecordingLoop launches each chunk
 * lazily in [scope] and sends it to [jobs]; the consumer starts and joins them in the order sent.
 */
class ChunkJobQueue {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmField
    val jobs = Channel<Job>(Channel.UNLIMITED)

    init {
        scope.launch {
            for (job in jobs) {
                job.join()
            }
        }
    }
}
