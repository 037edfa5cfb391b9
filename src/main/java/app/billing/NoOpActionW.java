/*
 * Stateless PurchasesEvent subtype; INSTANCE is one shared, eagerly created object.
 */
package app.billing;

public final class NoOpActionW extends PurchasesEvent {
    public static final NoOpActionW INSTANCE = new NoOpActionW();
}
