package app.dao;

import androidx.room.RoomDatabase;

/**
 * The Factor DAO of SleepCenterDatabase. SleepCenterDatabase_Impl wires the database and the
 * adapters; the queries run through FactorQueryCallable and the writes through TransactionRunner.
 */
public final class FactorDao_Impl {
    public RoomDatabase database;
    public FactorInsertionAdapter insertionAdapter;
    public EntityDeletionAdapter deleteAdapter;
    public EntityDeletionAdapter updateAdapter;
}
