/*
 * Abstract type with no members of its own that joins the D1.a_2 and RemoveItemEvent interfaces.
 */
package app.database;

public abstract class AbstractEntityDao implements D1.a_2, RemoveItemEvent {
}
