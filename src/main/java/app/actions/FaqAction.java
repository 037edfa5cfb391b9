package app.actions;

/**
 * Base of the FAQ screen's actions, handled by FaqViewModel.handleAction.
 */
public abstract class FaqAction {
}
