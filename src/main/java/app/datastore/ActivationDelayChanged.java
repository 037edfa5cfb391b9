/*
 * Carries a new activation delay as a long to TimeToSleepViewModel.onEvent; RadioCheckListener
 * builds one from the chosen radio option using the s field of an I5.a_2. Equality compares values
 * through I5.a_2.e, while hashCode folds the long's high and low 32 bits the way Long.hashCode
 * does.
 */
package app.datastore;

import app.base.PeriodUtil;
import app.gltexture.Strings;

public final class ActivationDelayChanged extends PeriodUtil {
   public final long value;

   public ActivationDelayChanged(long value) {
      super();
      this.value = value;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActivationDelayChanged)) {
         return false;
      } else {
         ActivationDelayChanged event = (ActivationDelayChanged)other;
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
      // Example: raw = 0x1_0000_0002 gives 0x1_0000_0002 ^ 0x1 = 0x1_0000_0003, and the int cast
      // keeps 3.
      return (int)(raw ^ raw >>> 32);
   }

   public String toString() {
      return Strings.concat("OnActivationDelayChanged(value=", I5.a_2.o(this.value), ")");
   }
}
