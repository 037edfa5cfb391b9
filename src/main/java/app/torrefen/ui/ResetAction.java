/*
 * Shared singleton event that onAction answers by launching SessionFlushJob.
 */
package app.torrefen.ui;

public final class ResetAction extends T3.b_2 {
    public static final ResetAction INSTANCE = new ResetAction();
}
