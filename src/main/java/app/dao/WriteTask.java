/*
 * Performs one write of a ReportFactorCrossRef row inside a Room transaction, using adapters held
 * by a ReportDao. Kind 0 inserts the link through crossRefAdapter, and any other kind hands it to
 * factorAdapter. On both paths the transaction is marked successful only after the adapter call
 * returns, and endTransaction always runs in finally.
 */
package app.dao;

import androidx.room.RoomDatabase;
import app.sleep.entity.ReportFactorCrossRef;

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class WriteTask implements Callable<Object> {
    public final ReportDao dao;
    public final ReportFactorCrossRef entity;
    public final int kind;

    public WriteTask(ReportDao reportDao, ReportFactorCrossRef reportFactorCrossRef, int i) {
        this.kind = i;
        this.dao = reportDao;
        this.entity = reportFactorCrossRef;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        switch (this.kind) {
            case 0:
                RoomDatabase database = (SleepCenterDatabase_Impl) this.dao.database;
                // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls
                // the insert back and the exception propagates to the caller.
                database.beginTransaction();
                try {
                    ((FactorInsertionAdapter) this.dao.crossRefAdapter).insert(this.entity);
                    database.setTransactionSuccessful();
                    // Unit.INSTANCE stands in for a void result, since a Callable must return a
                    // value.
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            default:
                RoomDatabase database2 = (SleepCenterDatabase_Impl) this.dao.database;
                database2.beginTransaction();
                try {
                    ((EntityDeletionAdapter) this.dao.factorAdapter).handle(this.entity);
                    // Reached only when handle returns normally. If it throws, the transaction
                    // ends without this mark and its changes are rolled back.
                    database2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database2.endTransaction();
                }
        }
    }
}
