package filelog

import java.util.logging.Logger

/** The java.util.logging logger behind the file log; it writes only to its own handlers. */
class RollingLogger : Logger("filelog", null) {
    init {
        useParentHandlers = false
    }
}
