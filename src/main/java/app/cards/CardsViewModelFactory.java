/*
 * Shared zero-arity factory whose d() builds a new CardsViewModel on each call, using the settings
 * repository held by ServiceLocator.getInstance().
 */
package app.cards;

import com.briletix.sleepcenter.App;

import app.di.ServiceLocator;
import app.settings.flow.SettingsRepository;

import y5.a_2;

import z5.i_2;

public final class CardsViewModelFactory extends i_2 implements a_2 {
  public static final CardsViewModelFactory instance = new CardsViewModelFactory(0);

  public CardsViewModelFactory(int arity) {
    super(arity);
  }

  public final Object d() {
    String appValue = App.value;
    SettingsRepository settingsRepository = ServiceLocator.getInstance().settingsRepository;
    return new CardsViewModel(settingsRepository);
  }
}
