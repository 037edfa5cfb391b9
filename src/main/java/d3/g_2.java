package d3;

/**
 * Report detail event base as some events name it; one event type with app.ui.event.ServiceLocator.
 */
public abstract class g_2 extends app.ui.event.ServiceLocator {
}
