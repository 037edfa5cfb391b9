package com.briletix.sleepcenter.dataModel.database;

import app.gltexture.SnapshotBuilder;

import sqlite.SupportOpenHelper;

import framework.FrameworkOpenHelper;

import app.util.CompatHelper;

import app.dao.EntityDeletionAdapter;
import app.dao.FactorDao;
import app.dao.FactorInsertionAdapter;
import app.dao.RecordingController;
import app.dao.ReportDao;
import app.dao.StartupFlow;

import com.briletix.sleepcenter.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.m_2;

import M4.a_2;

/**
 * Every DAO is built lazily, at most once per database instance, using double-checked locking.
 */
public final class SleepCenterDatabase_Impl extends SleepCenterDatabase {
    public static final int initialVersion = 0;
    /**
     * These fields are volatile so the unlocked first check sees a fully built DAO that another
     * thread published.
     */
    public volatile FactorDao factorDao;
    public volatile RecordingController reportDao;
    public volatile StartupFlow soundDao;
    public volatile ReportDao recordingDao;

    @Override
    public final m_2 c() {
        // Lists the five table names; keep this list in step with the entity tables.
        return new m_2((SleepCenterDatabase)this, new HashMap<>(0), new HashMap<>(0), "Factor", "Sound", "Recording", "Report", "ReportFactorCrossRef");
    }

    @Override
    public final SupportOpenHelper d(a_2 configuration) {
        CompatHelper callback = new CompatHelper(23, (SleepCenterDatabase)this);
        SnapshotBuilder supportConfiguration = new SnapshotBuilder(configuration, callback);
        // The configuration's context must be the App instance, or this cast throws
        // ClassCastException.
        App context = (App)configuration.b;
        return new FrameworkOpenHelper(context, "sleep_center_db",supportConfiguration);
    }

    @Override
    public final List e(LinkedHashMap autoMigrationSpecs) {
        // The argument is never read; the result is always a new, empty list.
        return new ArrayList<>();
    }

    @Override
    public final Set g() {
        return new HashSet<>();
    }

    @Override
    public final Map h() {
        // Every DAO type maps to an empty list.
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(FactorDao.class, Collections.emptyList());
        map.put(RecordingController.class, Collections.emptyList());
        map.put(StartupFlow.class, Collections.emptyList());
        map.put(ReportDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public FactorDao getFactorDao() {
        if (this.factorDao != null) {
            return this.factorDao;
        } else {
            synchronized(this) {
                // This second check inside the lock means two threads that both passed the
                // unlocked check still create only one instance.
                if (this.factorDao == null) {
                    FactorDao impl = new FactorDao();
                    // The adapters are wired before the field is assigned, so other threads never
                    // see a partially set up FactorDao.
                    impl.database = this;
                    impl.insertionAdapter = new FactorInsertionAdapter(this, 0);
                    impl.deleteAdapter = new EntityDeletionAdapter(this, 0);
                    impl.deleteByIdAdapter = new EntityDeletionAdapter(this, 1);
                    this.factorDao = impl;
                }
                return this.factorDao;
            }
        }
    }

    @Override
    public StartupFlow getSoundDao() {
        if (this.soundDao != null) {
            return this.soundDao;
        } else {
            synchronized(this) {
                if (this.soundDao == null) {
                    this.soundDao = new StartupFlow((SleepCenterDatabase)this);
                }
                return this.soundDao;
            }
        }
    }

    @Override
    public ReportDao getRecordingDao() {
        if (this.recordingDao != null) {
            return this.recordingDao;
        } else {
            synchronized(this) {
                if (this.recordingDao == null) {
                    this.recordingDao = new ReportDao((SleepCenterDatabase)this);
                }
                return this.recordingDao;
            }
        }
    }

    @Override
    public RecordingController getReportDao() {
        if (this.reportDao != null) {
            return this.reportDao;
        } else {
            synchronized(this) {
                if (this.reportDao == null) {
                    this.reportDao = new RecordingController((SleepCenterDatabase)this);
                }
                return this.reportDao;
            }
        }
    }
}
