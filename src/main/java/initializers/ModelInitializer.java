package initializers;

import kotlin.jvm.functions.Function0;

import locator.ServiceLocator;
import mood.WakeUpMoodViewModel;

/** Creates the view model of a screen for a report id (kind 2: the wake-up mood screen). */
public final class ModelInitializer implements Function0<Object> {
    public final int kind;
    public final long reportId;

    public ModelInitializer(int kind, long reportId) {
        this.kind = kind;
        this.reportId = reportId;
    }

    @Override
    public Object invoke() {
        return new WakeUpMoodViewModel(this.reportId, ServiceLocator.databaseHolder().reportRepository);
    }
}
