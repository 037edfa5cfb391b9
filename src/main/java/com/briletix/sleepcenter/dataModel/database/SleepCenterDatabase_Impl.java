/*
 * Implements SleepCenterDatabase on Room: it opens the "sleep_center_db" file through a
 * RoomOpenHelper checked against CompatHelper's identity hash, tracks changes on five tables and
 * lazily builds one instance of each DAO under double-checked locking on the database object.
 * clearAllTables empties those tables in one transaction and then compacts the file, and
 * onDatabaseOpened enables foreign keys and starts the tracker once a connection exists.
 */
package com.briletix.sleepcenter.dataModel.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import app.util.CompatHelper;

import app.dao.EntityDeletionAdapter;
import app.dao.FactorDao_Impl;
import app.dao.FactorInsertionAdapter;
import app.dao.RecordingDao_Impl;
import app.dao.ReportDao;
import app.dao.SoundDao_Impl;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SleepCenterDatabase_Impl extends SleepCenterDatabase {
    public static final int initialVersion = 0;
    /**
     * Volatile so that a thread reading a non-null reference outside the lock also sees the DAO
     * fully built inside it; the same holds for the three fields below.
     */
    public volatile FactorDao_Impl factorDao;
    public volatile ReportDao reportDao;
    public volatile SoundDao_Impl soundDao;
    public volatile RecordingDao_Impl recordingDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views; observers are notified only for the
        // listed names, which are the same five tables clearAllTables empties.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "Factor", "Sound", "Recording", "Report", "ReportFactorCrossRef");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        CompatHelper callback = new CompatHelper(3, this);
        // On open, RoomOpenHelper compares the identity hash stored in the database with the one
        // given here to detect a schema that does not match this code.
        RoomOpenHelper supportConfiguration = new RoomOpenHelper(configuration, callback, CompatHelper.IDENTITY_HASH);
        Context context = configuration.context;
        return new FrameworkSQLiteOpenHelper(context, "sleep_center_db",supportConfiguration);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations are declared, so an empty list is returned and no specs are required
        // below.
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(FactorDao_Impl.class, Collections.emptyList());
        map.put(SoundDao_Impl.class, Collections.emptyList());
        map.put(RecordingDao_Impl.class, Collections.emptyList());
        map.put(ReportDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public FactorDao_Impl getFactorDao() {
        // Fast path without locking; the null check is repeated inside the lock because another
        // thread may have built the DAO while this one waited.
        if (this.factorDao != null) {
            return this.factorDao;
        } else {
            // All four getters lock on the database instance, so building one DAO briefly blocks
            // the others.
            synchronized(this) {
                if (this.factorDao == null) {
                    FactorDao_Impl impl = new FactorDao_Impl();
                    // The adapters are wired before the field is assigned, so other threads never
                    // see a partially set up FactorDao_Impl.
                    impl.database = this;
                    impl.insertionAdapter = new FactorInsertionAdapter(this, 0);
                    impl.deleteAdapter = new EntityDeletionAdapter(this, 0);
                    impl.updateAdapter = new EntityDeletionAdapter(this, 1);
                    this.factorDao = impl;
                }
                return this.factorDao;
            }
        }
    }

    @Override
    public SoundDao_Impl getSoundDao() {
        if (this.soundDao != null) {
            return this.soundDao;
        } else {
            synchronized(this) {
                if (this.soundDao == null) {
                    this.soundDao = new SoundDao_Impl(this);
                }
                return this.soundDao;
            }
        }
    }

    @Override
    public RecordingDao_Impl getRecordingDao() {
        if (this.recordingDao != null) {
            return this.recordingDao;
        } else {
            synchronized(this) {
                if (this.recordingDao == null) {
                    this.recordingDao = new RecordingDao_Impl(this);
                }
                return this.recordingDao;
            }
        }
    }

    @Override
    public ReportDao getReportDao() {
        if (this.reportDao != null) {
            return this.reportDao;
        } else {
            synchronized(this) {
                if (this.reportDao == null) {
                    this.reportDao = new ReportDao(this);
                }
                return this.reportDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread unless main thread queries were allowed
        // in the builder.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Foreign key checks wait until commit, so the deletes can run in any order even where
            // rows in one table refer to another.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            db.execSQL("DELETE FROM `Factor`");
            db.execSQL("DELETE FROM `Sound`");
            db.execSQL("DELETE FROM `Recording`");
            db.execSQL("DELETE FROM `Report`");
            db.execSQL("DELETE FROM `ReportFactorCrossRef`");
            setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws, so the transaction is not left open; the checkpoint
            // and VACUUM follow in either case.
            endTransaction();
            // The query returns a cursor that must be closed; a FULL checkpoint copies the
            // write-ahead log into the main file before compacting.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still active on this connection.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Called by the open helper delegate (CompatHelper) when the database is open: keeps it, turns
     * on the foreign keys and starts the invalidation tracker.
     */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        // SQLite leaves foreign key enforcement off on each new connection, so it has to be set
        // every time the database opens.
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
    }
}
