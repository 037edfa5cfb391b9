package app.main.home;

/**
 * Base of the actions MainViewModel.handleEvent dispatches on.
 */
public abstract class MainAction {
}
