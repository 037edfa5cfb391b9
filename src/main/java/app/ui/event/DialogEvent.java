package app.ui.event;

/**
 * Effects that open a dialog, share screen or scroll the list.
 */
public abstract class DialogEvent extends NavigationEvent {
}
