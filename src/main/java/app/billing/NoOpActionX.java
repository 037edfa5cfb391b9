/*
 * Stateless PurchasesEvent subtype; INSTANCE is one shared, eagerly created object.
 */
package app.billing;

public final class NoOpActionX extends PurchasesEvent {
    public static final NoOpActionX INSTANCE = new NoOpActionX();
}
