package settings.sensitivity.viewmodel;

import com.briletix.sleepcenter.App;

import locator.ServiceLocator;

import functions.Action;

import callbacks.DialogCallback;

public final class ViewModelFactory extends DialogCallback implements Action {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory(0);

    @Override
    public final Object invoke() {
        String appTag = App.TAG;
        ServiceLocator serviceLocator = ServiceLocator.databaseHolder();
        // Each call builds a new view model using the service locator's settings repository.
        return new SensitivityViewModel(serviceLocator.settingsRepository);
    }

    public ViewModelFactory(int i) {
        super(i);
    }
}
