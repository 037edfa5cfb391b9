package app.dao;

import app.sleep.entity.Factor;

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import kotlin.Unit;

/**
 * Runs one Factor write inside a transaction. Kind 0 inserts, kind 1 uses deleteAdapter,
 * and any other kind uses updateAdapter.
 */
public final class TransactionRunner implements Callable {

    public final int kind;
    public final FactorDao_Impl database;
    public final Factor entity;

    public TransactionRunner(FactorDao_Impl database, Factor entity, int kind) {
        this.kind = kind;
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                FactorDao_Impl factorDao = this.database;
                RoomDatabase sleepCenterDatabase_Impl = (SleepCenterDatabase_Impl) factorDao.database;
                // beginTransaction() is called before the try, so endTransaction() runs only after it has succeeded.
                sleepCenterDatabase_Impl.beginTransaction();
                try {
                    ((FactorInsertionAdapter) factorDao.insertionAdapter).insert(this.entity);
                    // setTransactionSuccessful() runs only after the write returns. If the adapter throws, it
                    // is skipped while endTransaction() in finally still runs.
                    sleepCenterDatabase_Impl.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    sleepCenterDatabase_Impl.endTransaction();
                }
            case 1:
                FactorDao_Impl factorDao2 = this.database;
                RoomDatabase sleepCenterDatabase_Impl2 = (SleepCenterDatabase_Impl) factorDao2.database;
                sleepCenterDatabase_Impl2.beginTransaction();
                try {
                    ((EntityDeletionAdapter) factorDao2.deleteAdapter).handle(this.entity);
                    sleepCenterDatabase_Impl2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    sleepCenterDatabase_Impl2.endTransaction();
                }
            default:
                FactorDao_Impl factorDao3 = this.database;
                RoomDatabase sleepCenterDatabase_Impl3 = (SleepCenterDatabase_Impl) factorDao3.database;
                sleepCenterDatabase_Impl3.beginTransaction();
                try {
                    ((EntityDeletionAdapter) factorDao3.updateAdapter).handle(this.entity);
                    sleepCenterDatabase_Impl3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    sleepCenterDatabase_Impl3.endTransaction();
                }

        }
    }
}
