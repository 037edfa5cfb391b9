package maintenance

import timber.log.Timber

/** Logs an uncaught exception, then hands it to the handler that was installed before. */
class CrashHandler(private val previousHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Timber.e(throwable, "Uncaught exception in thread %s", thread.name)
        previousHandler?.uncaughtException(thread, throwable)
    }
}
