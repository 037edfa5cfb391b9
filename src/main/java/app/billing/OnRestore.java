/*
 * Field-less restore event used as one shared instance; onEvent matches it by type.
 */
package app.billing;

public final class OnRestore extends PurchasesAction {
    public static final OnRestore INSTANCE = new OnRestore();
}
