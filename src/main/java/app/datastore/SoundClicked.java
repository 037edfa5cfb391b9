/*
 * Stateless click event that TimeToSleepFragment's kind-0 ClickListener sends to onEvent through
 * INSTANCE.
 */
package app.datastore;

import app.base.PeriodUtil;

public final class SoundClicked extends PeriodUtil {
   public static final SoundClicked INSTANCE = new SoundClicked();

   public SoundClicked() {
      super();
   }

   public boolean equals(Object other) {
      // Every SoundClicked equals every other, matching the fixed hash.
      if (this != other && !(other instanceof SoundClicked)) {
         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return 974191122;
   }

   public String toString() {
      return "OnSoundClicked";
   }
}
