/*
 * Runs one Room write for a single Report as a Callable, choosing the write by the operation code
 * given at construction: 0 updates through the owner's reportAdapter, 1 inserts through its
 * sessionAdapter and returns the new row id, and any other value deletes through its
 * factorDeleter. Each path opens and closes its own transaction on the owner's database, so one
 * call makes exactly one write.
 */
package app.dao;

import androidx.room.RoomDatabase;
import app.sleep.entity.Report;

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ReportWriteCall implements Callable<Object> {
    /**
     * Selects the write: 0 is update, 1 is insert, and every other value is delete, since no value
     * is rejected.
     */
    public final int operation;
    public final ReportDao owner;
    public final Report report;

    @Override
    public Object call() {
        RoomDatabase databaseTransactionReturning;
        switch (this.operation) {
            case 0:
                databaseTransactionReturning = (SleepCenterDatabase_Impl) this.owner.database;
                databaseTransactionReturning.beginTransaction();
                // endTransaction in finally runs even if the adapter throws;
                // setTransactionSuccessful is then skipped, so Room rolls the write back and the
                // exception reaches the caller.
                try {
                    ((RecordingReportSoundUpdateAdapter) this.owner.reportAdapter).handle(this.report);
                    databaseTransactionReturning.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    databaseTransactionReturning.endTransaction();
                }
            case 1:
                databaseTransactionReturning = (SleepCenterDatabase_Impl) this.owner.database;
                databaseTransactionReturning.beginTransaction();
                try {
                    RecordingReportSoundInsertAdapter sessionAdapter = (RecordingReportSoundInsertAdapter) this.owner.sessionAdapter;
                    long insertAndReturnId = sessionAdapter.insertAndReturnId(this.report);
                    databaseTransactionReturning.setTransactionSuccessful();
                    // The row id is boxed into a Long because call returns Object; the update and
                    // delete paths return Unit instead.
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    databaseTransactionReturning.endTransaction();
                }
            // Any code besides 0 and 1, for example 2 or -1, lands here and deletes the report.
            default:
                databaseTransactionReturning = (SleepCenterDatabase_Impl) this.owner.database;
                databaseTransactionReturning.beginTransaction();
                try {
                    ((EntityDeletionAdapter) this.owner.factorDeleter).handle(this.report);
                    databaseTransactionReturning.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    databaseTransactionReturning.endTransaction();
                }
        }
    }

    public ReportWriteCall(ReportDao dao, Report report, int operation) {
        this.operation = operation;
        this.owner = dao;
        this.report = report;
    }
}
