package app.report.notes;

import com.briletix.sleepcenter.App;

import locator.ServiceLocator;

/**
 * The notes case (kind 0) of DependencyProvider as its own class: builds the notes view model of
 * one report from the current container.
 */
public final class NotesViewModelInitializer extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function0 {
    public final long reportId;

    public NotesViewModelInitializer(long reportId) {
        super(0);
        this.reportId = reportId;
    }

    @Override
    public final Object invoke() {
        String str = App.TAG;
        return new NotesViewModel(this.reportId, ServiceLocator.databaseHolder().reportRepository);
    }
}
