package filelog

import java.util.logging.Formatter
import java.util.logging.LogRecord

/** Writes each record as the already formatted line. */
class LogFormatter : Formatter() {
    override fun format(record: LogRecord): String = record.message + "\n"
}
