/*
 * Wraps an app.dao.ReportItem as a trash list entry, with equality, hash and text taken from the
 * wrapped report. The wrapped type shares this class's simple name, so it is always written out in
 * full.
 */
package app.trash;

import kotlin.jvm.internal.Intrinsics;

public final class ReportItem extends TrashItem {
   public final app.dao.ReportItem report;

   public ReportItem(app.dao.ReportItem report) {
      super();
      // A null report is rejected here, and the error message names reportWithNumRecordings rather
      // than report.
      Intrinsics.checkParameterIsNotNull(report, "reportWithNumRecordings");
      this.report = report;
   }

   /**
    * A wrapper equals itself or another wrapper of this class whose report is equal; other types
    * never match.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ReportItem) {
            ReportItem item = (ReportItem)other;
            if (Intrinsics.areEqual(this.report, item.report)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return this.report.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ReportItem(reportWithNumRecordings=");
      builder.append(this.report);
      builder.append(")");
      return builder.toString();
   }
}
