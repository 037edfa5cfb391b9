/*
 * Builds one of four view models or sessions for a single report id, choosing by the kind given at
 * construction. Each call to d() fetches the container from ServiceLocator again and passes the
 * stored id, plus the repositories that target needs, to a new object, so repeated calls never
 * share an instance. Kind 0 yields the notes view model, 1 the recordings view model and 2 the
 * report view model. Any other value falls through to the sync session.
 */
package app.report.notes;

import com.briletix.sleepcenter.App;

import app.dbsetup.DatabaseHolder;

import di.ServiceLocator;

import app.ui.event.RecordingsViewModel;

import report.ReportViewModel;

import reportsync.ReportSyncSession;

import y5.a_2;

import z5.i_2;

public final class DependencyProvider extends i_2 implements a_2 {
    public final int kind;
    public final long value;

    public DependencyProvider(int kind, long reportId) {
        super(0);
        this.kind = kind;
        this.value = reportId;
    }

    @Override
    public final Object d() {
        long j = this.value;
        switch (this.kind) {
            case 0:
                String str = App.TAG;
                return new NotesViewModel(j, ServiceLocator.getContainer().reportRepository);
            case 1:
                String str2 = App.TAG;
                // All eight container reads feed RecordingsViewModel in this fixed order, so a
                // change to that constructor's parameter order must be mirrored here.
                DatabaseHolder holder1 = ServiceLocator.getContainer();
                DatabaseHolder holder2 = ServiceLocator.getContainer();
                DatabaseHolder holder3 = ServiceLocator.getContainer();
                DatabaseHolder holder4 = ServiceLocator.getContainer();
                DatabaseHolder holder5 = ServiceLocator.getContainer();
                DatabaseHolder holder6 = ServiceLocator.getContainer();
                DatabaseHolder holder7 = ServiceLocator.getContainer();
                DatabaseHolder holder8 = ServiceLocator.getContainer();
                return new RecordingsViewModel(j, holder1.newsRefresher, holder2.settingsRepository, holder3.prefsRepository, holder4.productRepository, holder5.reportRepository, holder6.newsBinding, holder7.recordingController, holder8.playbackController);
            case 2:
                String str3 = App.TAG;
                return new ReportViewModel(j, ServiceLocator.getContainer().reportRepository);
            default:
                String str4 = App.TAG;
                return new ReportSyncSession(j, ServiceLocator.getContainer().reportRepository, ServiceLocator.getContainer().settingsRepository);
        }
    }
}
