/*
 * Immutable, parcelable description of one logged event: name, parameters, origin and timestamp.
 * The copy constructor keeps a record's name, params and origin with a new timestamp, and
 * parceling is done by EventCreator.writeEvent. CREATOR is the EventCreator built with 2.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import common.Preconditions;
import parcel.AbstractSafeParcelable;

public final class EventRecord extends AbstractSafeParcelable {
  public static final Parcelable.Creator<EventRecord> CREATOR = new EventCreator(2);
  public final String name;
  public final EventParams params;
  public final String origin;
  public final long timestamp;

  public EventRecord(String name, EventParams eventParams, String origin, long timestamp) {
    this.name = name;
    this.params = eventParams;
    this.origin = origin;
    this.timestamp = timestamp;
  }

  public final String toString() {
    // String.valueOf prints "null" when params is null, giving for example
    // origin=app,name=purchase,params=null.
    String paramsText = String.valueOf(this.params);
    StringBuilder sb = new StringBuilder("origin=");
    sb.append(this.origin);
    sb.append(",name=");
    sb.append(this.name);
    sb.append(",params=");
    sb.append(paramsText);
    return sb.toString();
  }

  public final void writeToParcel(Parcel parcel, int flags) {
    EventCreator.writeEvent(this, parcel, flags);
  }

  /**
   * The params object is shared with the source record, not copied; a null source fails the
   * precondition check before any field is read.
   */
  public EventRecord(EventRecord eventRecord, long timestamp) {
    Preconditions.checkNotNull(eventRecord);
    this.name = eventRecord.name;
    this.params = eventRecord.params;
    this.origin = eventRecord.origin;
    this.timestamp = timestamp;
  }
}
