/*
 * Carries the chosen TimeToSleepType to TimeToSleepViewModel.onEvent; RadioCheckListener and
 * TorreFenLabelUpdater both send it. Equality compares the enum by reference, which is enough
 * because each constant exists only once.
 */
package app.datastore;

import app.base.PeriodUtil;

import app.settings.flow.TimeToSleepType;

public final class TimeToSleepTypeChanged extends PeriodUtil {
   public final TimeToSleepType value;

   public TimeToSleepTypeChanged(TimeToSleepType value) {
      super();
      this.value = value;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TimeToSleepTypeChanged)) {
         return false;
      } else {
         TimeToSleepTypeChanged event = (TimeToSleepTypeChanged)other;
         if (this.value != event.value) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Enum hashCode is the identity hash, so it can change between runs but stays consistent
      // with the reference check in equals.
      return this.value.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("OnTimeToSleepTypeChanged(value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
