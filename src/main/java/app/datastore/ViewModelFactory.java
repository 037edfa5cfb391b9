/*
 * Builds a new TimeToSleepViewModel on every call to d, taking settingsRepository and
 * soundRepository from the container returned by ServiceLocator.getInstance. INSTANCE is the
 * shared factory object.
 */
package app.datastore;

import com.briletix.sleepcenter.App;

import app.container.AppContainer;
import app.di.ServiceLocator;

public final class ViewModelFactory extends z5.i_2 implements y5.a_2 {
   public static final ViewModelFactory INSTANCE = new ViewModelFactory(0);

   public ViewModelFactory(int arity) {
      super(arity);
   }

   @Override
   public final Object d() {
      // touches App's static state before the container is read
      String tag = App.TAG;
      AppContainer first = ServiceLocator.getInstance();
      AppContainer second = ServiceLocator.getInstance();
      return new TimeToSleepViewModel(first.settingsRepository, second.soundRepository);
   }
}
