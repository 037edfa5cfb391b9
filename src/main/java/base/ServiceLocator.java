package base;

/**
 * Report detail event base as some events name it; one event type with app.ui.event.ServiceLocator.
 */
public abstract class ServiceLocator extends app.ui.event.ServiceLocator {
}
