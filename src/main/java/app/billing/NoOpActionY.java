/*
 * Stateless PurchasesEvent subtype; INSTANCE is one shared, eagerly created object.
 */
package app.billing;

public final class NoOpActionY extends PurchasesEvent {
    public static final NoOpActionY INSTANCE = new NoOpActionY();
}
