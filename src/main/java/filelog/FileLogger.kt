/*
 * Formats each Timber call into one line and passes it to a java.util.logging logger, whose
 * handlers write it out.
 */
package filelog

import android.util.Log
import app.logging.Logger
import timber.log.Timber

/** Timber tree that writes messages from minPriority up to the rotating log files. */
class FileLogger(
    val logger: java.util.logging.Logger,
    val path: String,
    val minPriority: Int,
    val formatter: Logger,
) : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= minPriority

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // A priority missing from tagLevels gives an empty level part, and a null tag adds
        // nothing, so the prefix can be empty.
        val prefix = ((formatter.tagLevels as Map<*, *>)[priority] ?: "") as String + (tag ?: "")
        val line = formatter.writer() + " " + formatter.formatter(prefix, message)
        // Every line is logged at INFO, whatever its priority; the priority shows only through the
        // prefix.
        logger.info(if (t != null) line + "\n" + Log.getStackTraceString(t) else line)
    }
}
