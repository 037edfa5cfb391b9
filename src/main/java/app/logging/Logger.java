/*
 * Gives the app one place to send log messages: the static methods pass each message straight to
 * Timber's shared forest at a fixed priority, while the singleton instance holds a
 * priority-to-prefix table plus a writer and a formatter built once when the class loads.
 */
package app.logging;

import formatting.LogFormatter;

import output.LogWriter;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class Logger {
    public static final Logger INSTANCE = new Logger();
    // Log priority mapped to its tag prefix
    public final Object tagLevels = MapsKt.mapOf(new Pair[]{
            new Pair(2, "V/"),
            new Pair(3, "D/"),
            new Pair(4, "I/"),
            new Pair(5, "W/"),
            new Pair(6, "E/"),
            new Pair(7, "WTF/")}
    );
    public final LogWriter writer = new LogWriter(19);
    public final LogFormatter formatter = new LogFormatter(23);

    public Logger() {
    }

    // Static facade over Timber, for the app's log calls.
    public static void log(String message) {
        // Info level, the same call as info, so the two methods give identical output.
        timber.log.Timber.Forest.i(message);
    }

    public static void info(String message) {
        timber.log.Timber.Forest.i(message);
    }

    public static void debug(String message) {
        timber.log.Timber.Forest.d(message);
    }

    public static void warn(String message) {
        timber.log.Timber.Forest.w(message);
    }

    public static void error(String message) {
        timber.log.Timber.Forest.e(message);
    }
}
