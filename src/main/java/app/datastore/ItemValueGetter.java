package app.datastore;

import app.sleep.entity.Sound;

/**
 * Maps a Sound to its title. Any other item fails the cast.
 */
public final class ItemValueGetter extends z5.i_2 implements y5.l_2 {
   public static final ItemValueGetter INSTANCE = new ItemValueGetter(1);

   public ItemValueGetter(int arity) {
      super(arity);
   }

   @Override
   public final Object c(Object item) {
      Sound sound = (Sound)item;
      z5.h.e(sound, "it");
      return sound.title;
   }
}
