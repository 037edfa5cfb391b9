/*
 * Builds a java.util.logging logger that writes to a file at directory joined with fileName. It
 * wraps that logger in a FileLogger together with rotationLimit and the Logger held in logger.
 * Separately, it shifts a view vertically while a window-insets animation runs. The two jobs read
 * the same fields in different ways: createLogger casts directory to String, while
 * applyInsetsProgress casts it to View. fileCount is both the FileHandler file count and the
 * starting translation, so the fields must hold the type that the method about to run expects.
 */
package filelog

import android.view.View
import java.util.logging.FileHandler
import java.util.logging.Level
import app.logging.Logger
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class LogFileFactory {

    @JvmField
    var rotationLimit: Int = 0

    // Also read by applyInsetsProgress as the translation start value.
    @JvmField
    var fileCount: Int = 0

    @JvmField
    var fileName: Any? = null

    // Also read by applyInsetsProgress as the view to translate.
    @JvmField
    var directory: Any? = null

    @JvmField
    var logger: Any? = null

    fun createLogger(): FileLogger {
        // Joins directory and file name, keeping a single '/' between them
        val parts = arrayOf(directory as String, fileName as String)
        val builder = StringBuilder()
        var endsWithSlash = false
        for (i in 0 until 2) {
            // Trimming drops leading and trailing characters up to space. Worked examples:
            // "/logs/" and "/app.log" give "/logs/app.log", and "logs" and "app.log" give
            // "logs/app.log".
            val part = parts[i].trim { it <= ' ' }
            // If the directory trims to empty, the builder is still empty for the file name, so
            // the file name is appended as is with no separator.
            if (builder.isEmpty()) {
                builder.append(part)
            } else {
                if (part.isEmpty()) {
                    // A skipped empty part leaves endsWithSlash unchanged, because continue jumps
                    // past the update below.
                    continue
                }
                if (endsWithSlash) {
                    if (part.startsWith("/")) {
                        if (part.length > 1) {
                            builder.append(part.substring(1))
                        }
                    } else {
                        builder.append(part)
                    }
                } else if (part.startsWith("/")) {
                    builder.append(part)
                } else {
                    builder.append("/")
                    builder.append(part)
                }
            }
            endsWithSlash = part.endsWith("/")
        }
        val fullPath = builder.toString()
        val fileLogger = RollingLogger().apply {
            level = Level.ALL
        }
        val fileHandler: FileHandler
        if (fileLogger.handlers.isEmpty()) {
            // file handler does not exist
            fileHandler = FileHandler(fullPath, 1048576, fileCount, true)
            fileHandler.formatter = LogFormatter()
            fileLogger.addHandler(fileHandler)
        } else {
            // file handler exists
            fileHandler = fileLogger.handlers[0] as FileHandler
        }
        return FileLogger(fileLogger, fullPath, rotationLimit, logger as Logger)
    }

    fun applyInsetsProgress(insets: WindowInsetsCompat, animations: List<*>) {
        for (item in animations) {
            val animation = item as WindowInsetsAnimationCompat
            // Only the first animation whose type mask has bit 8 set moves the view, and the break
            // ignores any later matches.
            if ((animation.typeMask and 8) != 0) {
                // This goes from fileCount at fraction 0 down to 0 at fraction 1, rounded to an
                // int. For example, fileCount 100 at fraction 0.25 gives 75.
                val translation = com.google.android.material.animation.AnimationUtils.lerp(fileCount, 0, animation.interpolatedFraction).toFloat()
                (directory as View).translationY = translation
                break
            }
        }
    }

}
