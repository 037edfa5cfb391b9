/*
 * A trash event that carries the list item the user tapped. Equality and hash follow the item, so
 * two clicks on equal items make equal events.
 */
package app.trash;

import trash.TrashEvent;

import kotlin.jvm.internal.Intrinsics;

public final class TrashItemClicked extends TrashEvent {
   public final TrashItem trashItem;

   public TrashItemClicked(TrashItem trashItem) {
      // The item is stored without a null check, and hashCode reads it directly.
      this.trashItem = trashItem;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TrashItemClicked) {
            TrashItemClicked clicked = (TrashItemClicked)other;
            if (Intrinsics.areEqual(this.trashItem, clicked.trashItem)) {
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
      return this.trashItem.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The text label is OnTrashItemClicked, not the class name.
      builder.append("OnTrashItemClicked(trashItem=");
      builder.append(this.trashItem);
      builder.append(")");
      return builder.toString();
   }
}
