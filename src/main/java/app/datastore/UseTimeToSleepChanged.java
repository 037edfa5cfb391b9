/*
 * Carries the on or off state of the time-to-sleep feature to TimeToSleepViewModel.onEvent.
 * CompoundCheckListener kind 0 sends it, and so does TorreFenLabelUpdater when it turns the
 * feature off. Equality and hash depend only on value.
 */
package app.datastore;

import app.base.PeriodUtil;

public final class UseTimeToSleepChanged extends PeriodUtil {
   public final boolean value;

   public UseTimeToSleepChanged(boolean value) {
      super();
      this.value = value;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UseTimeToSleepChanged)) {
         return false;
      } else {
         UseTimeToSleepChanged event = (UseTimeToSleepChanged)other;
         if (this.value != event.value) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      int hash;
      if (this.value) {
         // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so this
         // matches Boolean.valueOf(value).hashCode().
         hash = 1231;
      } else {
         hash = 1237;
      }

      return hash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("OnUseTimeToSleepChanged(value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
