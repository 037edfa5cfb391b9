/*
 * Carries the user's yes or no to the restore-to-favorite question as a trash event. Two answers
 * with the same flag are equal, so equal events cannot be told apart by value.
 */
package app.trash;

import trash.TrashEvent;

public final class RestoreToFavoriteAnswer extends TrashEvent {
   public final boolean shouldRestoreToFavorite;

   public RestoreToFavoriteAnswer(boolean shouldRestoreToFavorite) {
      this.shouldRestoreToFavorite = shouldRestoreToFavorite;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RestoreToFavoriteAnswer) {
            RestoreToFavoriteAnswer answer = (RestoreToFavoriteAnswer)other;
            if (this.shouldRestoreToFavorite == answer.shouldRestoreToFavorite) {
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
      boolean flag = this.shouldRestoreToFavorite;
      // 1231 for true and 1237 for false are the same values Boolean.hashCode gives, so the hash
      // matches boxing the flag.
      int hash = 1231;
      if (!flag) {
         hash = 1237;
      }

      return hash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The text label differs from the class name, so logs show
      // OnRestoreToFavoriteAnswerSelected.
      builder.append("OnRestoreToFavoriteAnswerSelected(shouldRestoreToFavorite=");
      builder.append(this.shouldRestoreToFavorite);
      builder.append(")");
      return builder.toString();
   }
}
