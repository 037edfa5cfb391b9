/*
 * Wraps a Recording as a trash list entry whose equality and hash come from the recording itself.
 * Two wrappers around equal recordings therefore count as the same entry in selection lookups with
 * contains.
 */
package app.trash;

import app.sleep.entity.Recording;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingItem extends TrashItem {
   public final Recording recording;

   public RecordingItem(Recording recording) {
      super();
      // A null recording is rejected at construction, so hashCode never dereferences null.
      Intrinsics.checkParameterIsNotNull(recording, "recording");
      this.recording = recording;
   }

   /**
    * The result is true for the same instance, or for another RecordingItem whose recording is
    * equal; every other type gives false.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RecordingItem) {
            RecordingItem item = (RecordingItem)other;
            if (Intrinsics.areEqual(this.recording, item.recording)) {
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
      return this.recording.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RecordingItem(recording=");
      builder.append(this.recording);
      builder.append(")");
      return builder.toString();
   }
}
