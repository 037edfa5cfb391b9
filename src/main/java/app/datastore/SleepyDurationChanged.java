/*
 * Carries a new sleepy-sounds duration as a long to TimeToSleepViewModel.onEvent.
 * RadioCheckListener's default kind builds it, including the -1 minute option. Equality goes
 * through I5.a_2.e, the hash folds the long's two 32-bit halves, and toString uses the
 * OnTorreFenDurationChanged label.
 */
package app.datastore;

import app.base.PeriodUtil;
import app.gltexture.Strings;

public final class SleepyDurationChanged extends PeriodUtil {
   public final long value;

   public SleepyDurationChanged(long value) {
      super();
      this.value = value;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SleepyDurationChanged)) {
         return false;
      } else {
         SleepyDurationChanged event = (SleepyDurationChanged)other;
         if (!I5.a_2.e(this.value, event.value)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // reads the duration class's static field before hashing the raw value
      int durationStatic = I5.a_2.v;
      long raw = this.value;
      // Example: raw = -1 has every bit set. -1 >>> 32 is 0xFFFFFFFF, the XOR leaves
      // 0xFFFFFFFF_00000000, and the int cast gives 0.
      return (int)(raw ^ raw >>> 32);
   }

   public String toString() {
      return Strings.concat("OnTorreFenDurationChanged(value=", I5.a_2.o(this.value), ")");
   }
}
