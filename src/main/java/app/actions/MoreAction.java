package app.actions;

/**
 * Base of the More screen's actions, handled by MoreViewModel.handleAction.
 */
public abstract class MoreAction {
}
