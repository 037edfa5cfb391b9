/*
 * Field-less singleton key: every NullKey equals every other, and all hash to 0.
 */
package app.settings.model;

import util.MediaUtil;

public final class NullKey {
  public static final NullKey INSTANCE = new NullKey();

  static {
    MediaUtil.fieldKey(0);
    MediaUtil.fieldKey(1);
    MediaUtil.fieldKey(2);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NullKey)) {
      return false;
    }
    return MediaUtil.areEqual(null, null) && MediaUtil.areEqual(null, null);
  }

  @Override
  public final int hashCode() {
    // A constant 0 agrees with equals, which treats all instances as equal.
    return 0;
  }
}
