/*
 * Wraps a Bundle of event parameters and makes it parcelable and iterable over its keys. Typed
 * getters read fixed keys straight from the bundle. writeToParcel writes a copy of the bundle as
 * field 2 between an object header and its finish call, and CREATOR is the EventCreator built with
 * 1.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.AbstractSafeParcelable;
import writer.CursorUtil;

import java.util.Iterator;

public final class EventParams extends AbstractSafeParcelable implements Iterable {
  public static final Parcelable.Creator<EventParams> CREATOR = new EventCreator(1);
  public final Bundle values;

  public EventParams(Bundle bundle) {
    this.values = bundle;
  }

  public final Bundle copyBundle() {
    // Shallow copy, so writing it to a parcel does not depend on the shared values bundle changing
    // during the write.
    return new Bundle(this.values);
  }

  public final Double getValue() {
    // Bundle.getDouble returns 0.0 for a missing key, so this never returns null even though the
    // return type is Double.
    return values.getDouble("value");
  }

  public final Object getParam(String key) {
    return this.values.get(key);
  }

  public final Iterator iterator() {
    // Yields only keys as strings; callers use getParam to read each value.
    return new BundleKeyIterator(this);
  }

  public final String getCurrency() {
    return this.values.getString("currency");
  }

  public final String toString() {
    return this.values.toString();
  }

  public final void writeToParcel(Parcel parcel, int flags) {
    int headerPosition = CursorUtil.beginObjectHeader(parcel, 20293);
    CursorUtil.writeBundle(parcel, 2, this.copyBundle());
    CursorUtil.finishObjectHeader(parcel, headerPosition);
  }
}
