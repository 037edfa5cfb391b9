/*
 * Supplies Room with the schema of SleepCenterDatabase. Room calls createAllTables to build a
 * fresh file and calls onOpen every time the file is opened. On an upgrade, onPreMigrate runs
 * before the migrations and onValidateSchema checks the outcome. The CREATE statements and the
 * TableInfo objects in onValidateSchema must describe the same five tables column for column, or
 * validation fails and the database is refused.
 */
package app.util;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The schema of SleepCenterDatabase for RoomOpenHelper: creates and drops the tables, checks an
 * opened or migrated database against the entities and hands the open database to
 * SleepCenterDatabase_Impl.
 */
public final class CompatHelper extends RoomOpenHelper.Delegate {
    /** Stored in room_master_table; a database created from another schema fails to open. */
    public static final String IDENTITY_HASH = "a22fdc9e46d3857a228adb32ed038766";

    /**
     * Receives the open connection in onOpen; nothing else in this class uses it.
     */
    public final SleepCenterDatabase_Impl database;

    /**
     * Room compares version with the version stored in the file to decide whether migrations must
     * run.
     */
    public CompatHelper(int version, SleepCenterDatabase_Impl database) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Factor's id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, which is why
        // onValidateSchema expects it with notNull false.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Factor` (`title` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `order` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Sound` (`type` TEXT NOT NULL, `title` TEXT NOT NULL, `volume` REAL NOT NULL, `uri` TEXT, `category` TEXT, `volumeMultiplier` REAL NOT NULL, `isSelected` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // reportId is nullable and cascades on delete, so removing a Report row also removes its
        // recordings when foreign keys are enforced. SQLite checks the reference only when rows
        // change, which is why Recording can be created before Report.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Recording` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` TEXT NOT NULL, `stopTime` TEXT NOT NULL, `audioFilePath` TEXT NOT NULL, `name` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `waveformData` TEXT, `peakValue` REAL NOT NULL, `reportId` INTEGER, `isLocked` INTEGER NOT NULL, `trashedAt` TEXT, FOREIGN KEY(`reportId`) REFERENCES `Report`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Report` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` TEXT NOT NULL, `stopTime` TEXT NOT NULL, `activationDelayMillis` INTEGER NOT NULL, `snoringTimeMillis` INTEGER NOT NULL, `snoringEvents` TEXT NOT NULL, `wakeUpMood` TEXT NOT NULL, `notes` TEXT NOT NULL, `noiseRmsData` TEXT NOT NULL, `torreFenDurationMillis` INTEGER NOT NULL, `trashedAt` TEXT)");
        // The composite key lets a report and a factor be linked only once. No foreign keys are
        // declared, and validation expects none.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReportFactorCrossRef` (`reportId` INTEGER NOT NULL, `factorId` INTEGER NOT NULL, PRIMARY KEY(`reportId`, `factorId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row with id 42 holds the hash, and Room compares it with IDENTITY_HASH when
        // it opens the file. INSERT OR REPLACE overwrites the row rather than failing if it
        // already exists.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // room_master_table is not dropped here. Only the five entity tables are removed.
        db.execSQL("DROP TABLE IF EXISTS `Factor`");
        db.execSQL("DROP TABLE IF EXISTS `Sound`");
        db.execSQL("DROP TABLE IF EXISTS `Recording`");
        db.execSQL("DROP TABLE IF EXISTS `Report`");
        db.execSQL("DROP TABLE IF EXISTS `ReportFactorCrossRef`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Passes the opened database on to the generated database class.
        database.onDatabaseOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's standard step before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Tables are checked in the order they are declared, and the first mismatch is returned.
        // Each map key must equal the column's own name.
        HashMap<String, TableInfo.Column> factorColumns = new HashMap<>();
        factorColumns.put("title", column("title", "TEXT", true, 0));
        factorColumns.put("isSelected", column("isSelected", "INTEGER", true, 0));
        factorColumns.put("order", column("order", "INTEGER", true, 0));
        // Primary key position 1 with notNull false matches Factor's CREATE statement. Setting
        // true here would fail against a table built by createAllTables.
        factorColumns.put("id", column("id", "INTEGER", false, 1));
        RoomOpenHelper.ValidationResult result = check(db, new TableInfo("Factor", factorColumns, new HashSet<>(), new HashSet<>()));
        if (!result.isValid) {
            return result;
        }

        HashMap<String, TableInfo.Column> soundColumns = new HashMap<>();
        soundColumns.put("type", column("type", "TEXT", true, 0));
        soundColumns.put("title", column("title", "TEXT", true, 0));
        soundColumns.put("volume", column("volume", "REAL", true, 0));
        soundColumns.put("uri", column("uri", "TEXT", false, 0));
        soundColumns.put("category", column("category", "TEXT", false, 0));
        soundColumns.put("volumeMultiplier", column("volumeMultiplier", "REAL", true, 0));
        soundColumns.put("isSelected", column("isSelected", "INTEGER", true, 0));
        soundColumns.put("id", column("id", "INTEGER", false, 1));
        result = check(db, new TableInfo("Sound", soundColumns, new HashSet<>(), new HashSet<>()));
        if (!result.isValid) {
            return result;
        }

        HashMap<String, TableInfo.Column> recordingColumns = new HashMap<>();
        // Unlike Factor and Sound, Recording declares its id NOT NULL, so notNull is true here.
        recordingColumns.put("id", column("id", "INTEGER", true, 1));
        recordingColumns.put("startTime", column("startTime", "TEXT", true, 0));
        recordingColumns.put("stopTime", column("stopTime", "TEXT", true, 0));
        recordingColumns.put("audioFilePath", column("audioFilePath", "TEXT", true, 0));
        recordingColumns.put("name", column("name", "TEXT", true, 0));
        recordingColumns.put("isFavorite", column("isFavorite", "INTEGER", true, 0));
        recordingColumns.put("waveformData", column("waveformData", "TEXT", false, 0));
        recordingColumns.put("peakValue", column("peakValue", "REAL", true, 0));
        recordingColumns.put("reportId", column("reportId", "INTEGER", false, 0));
        recordingColumns.put("isLocked", column("isLocked", "INTEGER", true, 0));
        recordingColumns.put("trashedAt", column("trashedAt", "TEXT", false, 0));
        HashSet<TableInfo.ForeignKey> recordingForeignKeys = new HashSet<>();
        // The argument order is the referenced table, on-delete, on-update, the local columns,
        // then the referenced columns. CASCADE is therefore the delete rule, as in the CREATE
        // statement.
        recordingForeignKeys.add(new TableInfo.ForeignKey("Report", "CASCADE", "NO ACTION", Arrays.asList("reportId"), Arrays.asList("id")));
        result = check(db, new TableInfo("Recording", recordingColumns, recordingForeignKeys, new HashSet<>()));
        if (!result.isValid) {
            return result;
        }

        HashMap<String, TableInfo.Column> reportColumns = new HashMap<>();
        reportColumns.put("id", column("id", "INTEGER", true, 1));
        reportColumns.put("startTime", column("startTime", "TEXT", true, 0));
        reportColumns.put("stopTime", column("stopTime", "TEXT", true, 0));
        reportColumns.put("activationDelayMillis", column("activationDelayMillis", "INTEGER", true, 0));
        reportColumns.put("snoringTimeMillis", column("snoringTimeMillis", "INTEGER", true, 0));
        reportColumns.put("snoringEvents", column("snoringEvents", "TEXT", true, 0));
        reportColumns.put("wakeUpMood", column("wakeUpMood", "TEXT", true, 0));
        reportColumns.put("notes", column("notes", "TEXT", true, 0));
        reportColumns.put("noiseRmsData", column("noiseRmsData", "TEXT", true, 0));
        reportColumns.put("torreFenDurationMillis", column("torreFenDurationMillis", "INTEGER", true, 0));
        reportColumns.put("trashedAt", column("trashedAt", "TEXT", false, 0));
        result = check(db, new TableInfo("Report", reportColumns, new HashSet<>(), new HashSet<>()));
        if (!result.isValid) {
            return result;
        }

        HashMap<String, TableInfo.Column> crossRefColumns = new HashMap<>();
        // Positions 1 and 2 fix the key order as (reportId, factorId). Swapping them would not
        // match the table that was created.
        crossRefColumns.put("reportId", column("reportId", "INTEGER", true, 1));
        crossRefColumns.put("factorId", column("factorId", "INTEGER", true, 2));
        result = check(db, new TableInfo("ReportFactorCrossRef", crossRefColumns, new HashSet<>(), new HashSet<>()));
        if (!result.isValid) {
            return result;
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition) {
        // A null default value matches the CREATE statements, which declare no defaults.
        return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
    }

    private static RoomOpenHelper.ValidationResult check(SupportSQLiteDatabase db, TableInfo expected) {
        // Reads the live table's columns, foreign keys and indices by name. A table that is
        // missing yields info that differs from the expected one.
        TableInfo existing = TableInfo.read(db, expected.name);
        if (expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // For a mismatched Report table, the message starts "Report(Report).\n Expected:\n" and
        // then prints both TableInfo objects.
        return new RoomOpenHelper.ValidationResult(false, expected.name + "(" + expected.name + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
    }
}
