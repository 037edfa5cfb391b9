/*
 * Supplies a TrashViewModel built from the factor DAO, news binding and database that the service
 * locator's database holder exposes. The single shared INSTANCE is a no-argument function, so each
 * invoke call builds a new view model.
 */
package app.trash;

import com.briletix.sleepcenter.App;
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase;

import app.dao.FactorDao;
import app.dbsetup.DatabaseHolder;
import locator.ServiceLocator;
import app.gltexture.NewsBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactory extends Lambda implements Function0 {
   /**
    * The arity 0 matches Function0, which takes no arguments.
    */
   public static final ViewModelFactory INSTANCE = new ViewModelFactory(0);

   public ViewModelFactory(int arity) {
      super(arity);
   }

   public final Object invoke() {
      String tag = App.TAG;
      // ServiceLocator.databaseHolder() is called three times. The factor DAO, news binding and database are
      // each read from whichever holder that call returns.
      DatabaseHolder holder = ServiceLocator.databaseHolder();
      DatabaseHolder secondHolder = ServiceLocator.databaseHolder();
      SleepCenterDatabase database = ServiceLocator.databaseHolder().database;
      FactorDao factorDao = holder.factorDao;
      NewsBinding newsBinding = secondHolder.newsBinding;
      // The three values go in the order the TrashViewModel constructor takes them: factor DAO,
      // news binding, then database.
      return new TrashViewModel(factorDao, newsBinding, database);
   }
}
