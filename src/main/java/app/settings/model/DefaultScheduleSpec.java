/*
 * Subclass of ScheduleSpec that only passes its builder to the parent constructor.
 */
package app.settings.model;

public final class DefaultScheduleSpec extends ScheduleSpec {
  static {
    new ScheduleBuilder().build();
  }

  public DefaultScheduleSpec(ScheduleBuilder builder) {
    super(builder);
  }
}
