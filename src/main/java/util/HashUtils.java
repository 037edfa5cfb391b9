package util;

/**
 * Small helpers shared by the entities' hashCode and the log messages.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** Adds the hash of a non-null string to a running hash and multiplies by the factor. */
    public static int mixHash(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
