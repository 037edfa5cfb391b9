package app.settings.factors;

import com.briletix.sleepcenter.App;

import events.FactorsEvent;

import app.settings.flow.SettingsRepository;

public final class ViewModelInitializer extends z5.i_2 implements y5.a_2 {
    public static final ViewModelInitializer INSTANCE = new ViewModelInitializer(0);

    /**
     * Each call returns a new FactorsViewModel built around the SettingsRepository read at that
     * moment.
     */
    @Override
    public final Object d() {
        String appName = App.appName;
        SettingsRepository settingsRepository = FactorsEvent.s().settingsRepository;
        return new FactorsViewModel(settingsRepository);
    }

    /**
     * INSTANCE passes 0, matching d(), which takes no arguments.
     */
    public ViewModelInitializer(int arity) {
        super(arity);
    }
}
