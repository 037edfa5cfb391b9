package app.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one write on a list of entities inside a transaction, the list form of TransactionCallable
 * and ReportWriteCall. Kind 1 deletes Recordings and kind 2 updates Recordings (dao is a
 * RecordingDao_Impl); any other kind updates Reports (dao is a ReportDao).
 */
public final class ListWriter implements Callable<Object> {
    public final Object dao;
    public final int kind;
    public final List list;

    public ListWriter(Object dao, int kind, List list) {
        this.dao = dao;
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object call() {
        RoomDatabase database;
        switch (this.kind) {
            case 1: {
                RecordingDao_Impl recordingDao = (RecordingDao_Impl) this.dao;
                database = recordingDao.database;
                database.beginTransaction();
                try {
                    recordingDao.deletionAdapter.handleMultiple(this.list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 2: {
                RecordingDao_Impl recordingDao = (RecordingDao_Impl) this.dao;
                database = recordingDao.database;
                database.beginTransaction();
                try {
                    recordingDao.updateAdapter.handleMultiple(this.list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                ReportDao reportDao = (ReportDao) this.dao;
                database = (RoomDatabase) reportDao.database;
                database.beginTransaction();
                try {
                    ((RecordingReportSoundUpdateAdapter) reportDao.reportAdapter).handleMultiple(this.list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
