/*
 * An IOException subtype whose three constructors pass a message, a cause or both straight to
 * IOException.
 */
package exception;

import java.io.IOException;

public final class StreamException extends IOException {

	public StreamException(String message) {
		super(message);
	}

	public StreamException(String message, Throwable cause) {
		super(message, cause);
	}

	public StreamException(Throwable cause) {
		super(cause);
	}
}
