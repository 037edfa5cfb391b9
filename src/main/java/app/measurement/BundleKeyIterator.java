/*
 * Exposes the keys of an EventParams bundle as a read-only iterator: hasNext and next delegate to
 * the bundle's key-set iterator, next casts each key to String, and remove always throws.
 */
package app.measurement;

import java.util.Iterator;

public final class BundleKeyIterator implements Iterator {
  public final Iterator keyIterator;

  public BundleKeyIterator(EventParams eventParams) {
    this.keyIterator = eventParams.values.keySet().iterator();
  }

  public final boolean hasNext() {
    return this.keyIterator.hasNext();
  }

  public final Object next() {
    return (String) this.keyIterator.next();
  }

  public final void remove() {
    throw new UnsupportedOperationException("Remove not supported");
  }
}
