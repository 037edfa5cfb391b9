package history;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The schema steps of SleepCenterDatabase, wrapped into Room migrations by SleepCenterDatabase.
 * Version 2 added the lock flag of the recordings, version 3 the TorreFen duration of the reports.
 */
public final class SleepMigrations extends Lambda<Unit> implements Function1<SupportSQLiteDatabase, Unit> {
    public static final SleepMigrations MIGRATION_1_2 = new SleepMigrations(1);
    public static final SleepMigrations MIGRATION_2_3 = new SleepMigrations(2);

    /** The version this step starts from. */
    public final int fromVersion;

    public SleepMigrations(int fromVersion) {
        super(1);
        this.fromVersion = fromVersion;
    }

    @Override
    public Unit invoke(SupportSQLiteDatabase db) {
        if (fromVersion == 1) {
            db.execSQL("ALTER TABLE `Recording` ADD COLUMN `isLocked` INTEGER NOT NULL DEFAULT 0");
        } else {
            db.execSQL("ALTER TABLE `Report` ADD COLUMN `torreFenDurationMillis` INTEGER NOT NULL DEFAULT 0");
        }
        return Unit.INSTANCE;
    }
}
