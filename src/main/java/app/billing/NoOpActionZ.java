/*
 * Stateless PurchasesEvent subtype; INSTANCE is one shared, eagerly created object.
 */
package app.billing;

public final class NoOpActionZ extends PurchasesEvent {
    public static final NoOpActionZ INSTANCE = new NoOpActionZ();
}
