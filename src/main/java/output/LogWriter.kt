package output

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Time stamp that starts each line of the file log. */
class LogWriter(private val kind: Int) : () -> String {
    override fun invoke(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS"))
}
