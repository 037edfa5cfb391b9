/*
 * Declares nothing beyond what it inherits from Future, so a ListenableFuture can be used wherever
 * that Future is expected.
 */
package app.concurrent.future;

public interface ListenableFuture extends Future {}
