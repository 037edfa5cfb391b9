package app.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the recording DAO's detach statement for one report id inside a transaction.
 */
public final class DeleteOrReportCallable implements Callable {

    public final int kind;
    public final Object target;
    public final long timestamp;

    public DeleteOrReportCallable(int kind, long timestamp, Object obj) {
        this.kind = kind;
        this.target = obj;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default:
                RecordingDao_Impl recordingDao = (RecordingDao_Impl) this.target;
                SoundAndRecordingStatement soundAndRecordingStatement = recordingDao.detachStatement;
                RoomDatabase sleepCenterDatabase_Impl = (SleepCenterDatabase_Impl) recordingDao.database;
                SupportSQLiteStatement acquire = soundAndRecordingStatement.acquire();
                // The id is bound to placeholder 1 before the transaction starts.
                acquire.bindLong(1, this.timestamp);
                try {
                    // The finally blocks are nested: endTransaction() runs first, then
                    // soundAndRecordingStatement.release(acquire) runs, even when execution throws.
                    sleepCenterDatabase_Impl.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        sleepCenterDatabase_Impl.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        sleepCenterDatabase_Impl.endTransaction();
                    }
                } finally {
                    soundAndRecordingStatement.release(acquire);
                }
        }
    }
}
