/*
 * Abstract Room database base type: holds a zero-capacity event channel with a flow view over it,
 * builds two static SnoringSegment values pairing versions 1→2 and 2→3 with SleepMigrations
 * entries, and declares the four DAO getters that the subclass supplies.
 */
package com.briletix.sleepcenter.dataModel.database;

import app.snoring.model.SnoringSegment;

import history.SleepMigrations;

import app.dao.FactorDao_Impl;
import app.dao.RecordingDao_Impl;
import app.dao.ReportDao;
import app.dao.SoundDao_Impl;

import androidx.room.RoomDatabase;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public abstract class SleepCenterDatabase extends RoomDatabase {
    /**
     * Capacity 0 makes a rendezvous channel: each send suspends until a receiver takes the value,
     * and nothing is buffered.
     */
    public final Channel<Integer> eventChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
    /**
     * receiveAsFlow fans out, so with several collectors each value reaches only one of them.
     */
    public final Flow<Integer> eventFlow = FlowKt.receiveAsFlow(eventChannel);

    public static final SnoringSegment MIGRATION_1_2;
    public static final SnoringSegment MIGRATION_2_3;

    static {
        SleepMigrations migration = SleepMigrations.MIGRATION_1_2;
        MIGRATION_1_2 = new SnoringSegment(1, 2, migration);
        SleepMigrations migrationTwo = SleepMigrations.MIGRATION_2_3;
        MIGRATION_2_3 = new SnoringSegment(2, 3, migrationTwo);
    }


    public abstract FactorDao_Impl getFactorDao();
    public abstract SoundDao_Impl getSoundDao();
    public abstract RecordingDao_Impl getRecordingDao();
    public abstract ReportDao getReportDao();
}
