package app.billing;

/**
 * User actions of the purchases screen, handed to PurchasesViewModel.onEvent.
 */
public abstract class PurchasesAction {
}
