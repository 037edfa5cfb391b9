/*
 * Zero-argument factory that assembles a view model from dependencies taken from
 * ServiceLocator.databaseHolder(). Each invoke call builds a new instance and nothing is cached.
 */
package app.actions;

import com.briletix.sleepcenter.App;

import app.dao.RecordingController;
import app.dao.RecordingSender;

import app.dbsetup.DatabaseHolder;

import locator.ServiceLocator;

import app.media.AppRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory whose invoke() builds a view model picked by kind: 0 gives FaqViewModel, and any other value
 * gives MoreViewModel.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    /**
     * kind 0 with arity 0: this shared instance builds FaqViewModel.
     */
    public static final ViewModelInitializer INSTANCE_TEXT = new ViewModelInitializer(0, 0);
    /**
     * kind 1 falls through to the default branch, so this shared instance builds MoreViewModel.
     */
    public static final ViewModelInitializer INSTANCE_OTHER = new ViewModelInitializer(0, 1);
    public final int kind;

    /**
     * arity is passed to Lambda and matches the zero arguments of Function0; both shared instances
     * pass 0.
     */
    public ViewModelInitializer(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String tag = App.TAG;
                // Only recordingController is taken from the holder, since FaqViewModel needs no
                // repository.
                RecordingSender recordingController = ServiceLocator.databaseHolder().recordingController;
                return new FaqViewModel(recordingController);
            }
            default: {
                String tag = App.TAG;
                DatabaseHolder instance = ServiceLocator.databaseHolder();
                // The holder is requested once per dependency, and each field is read from the
                // result of its own call.
                DatabaseHolder secondInstance = ServiceLocator.databaseHolder();
                RecordingSender recordingController = instance.recordingController;
                AppRepository appRepository = secondInstance.appRepository;
                return new MoreViewModel(recordingController, appRepository);
            }
        }
    }
}
