/*
 * A checked exception that carries only a message text.
 */
package app.subtitle;

public final class DecodeException extends Exception {

    public DecodeException(String message) {
        super(message);
    }
}
