/*
 * A stateless singleton action, shared through INSTANCE, with no fields.
 */
package app.main.home;

/**
 * Welcome popup dismissed.
 */
public final class ResetFlagEvent extends MainAction {
    public static final ResetFlagEvent INSTANCE = new ResetFlagEvent();

    private ResetFlagEvent() {
    }
}
