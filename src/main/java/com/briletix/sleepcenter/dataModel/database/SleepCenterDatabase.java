package com.briletix.sleepcenter.dataModel.database;

import app.snoring.model.SnoringSegment;

import history.SleepMigrations;

import app.dao.FactorDao;
import app.dao.ReportDao;
import app.dao.RecordingController;
import app.dao.StartupFlow;

import helpers.AtomicHelper;

import app.database.p_2;

import channel.EventChannel;
import flow.EventFlow;

public abstract class SleepCenterDatabase extends p_2 {
    public final EventChannel eventChannel = AtomicHelper.createChannel(0, 0, 7);
    public final EventFlow eventFlow = new EventFlow(eventChannel);

    /**
     * Each segment pairs a start and end version with the SleepMigrations entry of the same name;
     * keep both numbers and the entry matched when adding a step.
     */
    public static final SnoringSegment MIGRATION_1_2;
    public static final SnoringSegment MIGRATION_2_3;

    static {
        SleepMigrations migration = SleepMigrations.MIGRATION_1_2;
        MIGRATION_1_2 = new SnoringSegment(1, 2, migration);
        SleepMigrations migrationTwo = SleepMigrations.MIGRATION_2_3;
        MIGRATION_2_3 = new SnoringSegment(2, 3, migrationTwo);
    }


    public abstract FactorDao getFactorDao();
    /**
     * Getter names differ from their return types, and SleepCenterDatabase_Impl keeps the same
     * pairing, so change both together.
     */
    public abstract StartupFlow getSoundDao();
    public abstract ReportDao getRecordingDao();
    public abstract RecordingController getReportDao();
}
