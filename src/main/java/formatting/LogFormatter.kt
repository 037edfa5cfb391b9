package formatting

/** Joins a line's level-and-tag prefix and its message. */
class LogFormatter(private val kind: Int) : (String, String) -> String {
    override fun invoke(prefix: String, message: String): String = "$prefix: $message"
}
