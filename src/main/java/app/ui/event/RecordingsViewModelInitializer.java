package app.ui.event;

import app.dbsetup.DatabaseHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import locator.ServiceLocator;

/**
 * Case 1 of app.report.notes.DependencyProvider: builds the report detail view model for one
 * report id from the current container.
 */
public final class RecordingsViewModelInitializer extends Lambda implements Function0 {
    public final long value;

    public RecordingsViewModelInitializer(long reportId) {
        super(0);
        this.value = reportId;
    }

    @Override
    public final Object invoke() {
        long j = this.value;
        DatabaseHolder holder = ServiceLocator.databaseHolder();
        return new RecordingsViewModel(j, holder.newsRefresher, holder.settingsRepository, holder.prefsRepository, holder.purchasesRepository, holder.reportRepository, holder.newsBinding, holder.playbackController, holder.recordingController);
    }
}
