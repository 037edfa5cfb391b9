/*
 * Runs one insert, delete or update of a single Recording inside its own database transaction,
 * packaged as a Callable. call picks one of the dao's adapters from kind, runs it between
 * beginTransaction and endTransaction, and returns kotlin.Unit. If the adapter throws, the
 * transaction is never marked successful, and the exception propagates out of call.
 */
package app.dao;

import app.sleep.entity.Recording;

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Passes one Recording to the insert adapter (kind 0), the deletion adapter (kind 1) or the update
 * adapter (any other kind), each held by the RecordingDao_Impl.
 */
public final class TransactionCallable implements Callable {
    /**
     * This is fixed at construction and selects which of the dao's three adapters call uses.
     */
    public final int kind;
    public final RecordingDao_Impl dao;
    public final Recording entity;

    public TransactionCallable(RecordingDao_Impl recordingDao, Recording recording, int kind) {
        this.kind = kind;
        this.dao = recordingDao;
        this.entity = recording;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RecordingDao_Impl recordingDao = this.dao;
                // The dao's database is cast to SleepCenterDatabase_Impl. A dao built on another
                // RoomDatabase subclass would make this cast throw before any transaction begins.
                SleepCenterDatabase_Impl database = (SleepCenterDatabase_Impl) recordingDao.database;
                // setTransactionSuccessful() is reached only when the adapter call returns normally, while
                // endTransaction() runs in finally either way.
                database.beginTransaction();
                try {
                    recordingDao.insertionAdapter.insert(this.entity);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 1: {
                RecordingDao_Impl recordingDao = this.dao;
                SleepCenterDatabase_Impl database = (SleepCenterDatabase_Impl) recordingDao.database;
                database.beginTransaction();
                try {
                    // handle serves both delete and update; Room's handle returns the number of
                    // rows affected, which this code does not use.
                    recordingDao.deletionAdapter.handle(this.entity);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                RecordingDao_Impl recordingDao = this.dao;
                SleepCenterDatabase_Impl database = (SleepCenterDatabase_Impl) recordingDao.database;
                database.beginTransaction();
                try {
                    recordingDao.updateAdapter.handle(this.entity);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
