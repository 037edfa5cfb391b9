package app.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import app.database.Converters;
import app.sleep.entity.Report;

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl;

/**
 * The Recording DAO of SleepCenterDatabase. The queries run through RecordingQuery and the writes
 * through TransactionCallable, ListWriter and DeleteOrReportCallable, using the adapters held here.
 */
public final class RecordingDao_Impl {
    public final RoomDatabase database;
    public final Converters converters;
    public final RecordingReportSoundInsertAdapter insertionAdapter;
    public final EntityDeletionAdapter deletionAdapter;
    public final RecordingReportSoundUpdateAdapter updateAdapter;
    /** Detaches the favorite and trashed recordings from a report. */
    public final SoundAndRecordingStatement detachStatement;

    public RecordingDao_Impl(SleepCenterDatabase_Impl database) {
        this.database = database;
        this.converters = new Converters();
        this.insertionAdapter = new RecordingReportSoundInsertAdapter(this, database, 0);
        this.deletionAdapter = new EntityDeletionAdapter(database, 2);
        this.updateAdapter = new RecordingReportSoundUpdateAdapter(this, database, 0);
        this.detachStatement = new SoundAndRecordingStatement(database, 0);
    }

    /**
     * Fills in the Report of every id already in the array; ids with no row keep their value.
     */
    public void loadReportsByIds(LongSparseArray<Report> reports) {
        if (reports.size() == 0) {
            return;
        }
        if (reports.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchLongSparseArray(reports, false, new CallbackAdapter(0, this));
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `id`,`startTime`,`stopTime`,`activationDelayMillis`,`snoringTimeMillis`,`snoringEvents`,`wakeUpMood`,`notes`,`noiseRmsData`,`torreFenDurationMillis`,`trashedAt` FROM `Report` WHERE `id` IN (");
        int size = reports.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size);
        for (int i = 0; i < size; i++) {
            query.bindLong(i + 1, reports.keyAt(i));
        }
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int idColumn = CursorUtil.getColumnIndex(cursor, "id");
            if (idColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(idColumn);
                if (reports.indexOfKey(key) >= 0) {
                    reports.put(key, new Report(cursor.getLong(0),
                            Converters.stringToDateTime(cursor.isNull(1) ? null : cursor.getString(1)),
                            Converters.stringToDateTime(cursor.isNull(2) ? null : cursor.getString(2)),
                            cursor.getLong(3),
                            cursor.getLong(4),
                            Converters.toEventList(cursor.isNull(5) ? null : cursor.getString(5)),
                            Converters.toWakeUpMood(cursor.isNull(6) ? null : cursor.getString(6)),
                            cursor.isNull(7) ? null : cursor.getString(7),
                            Converters.toRmsList(cursor.isNull(8) ? null : cursor.getString(8)),
                            cursor.getLong(9),
                            Converters.stringToDateTime(cursor.isNull(10) ? null : cursor.getString(10))));
                }
            }
        } finally {
            cursor.close();
            query.release();
        }
    }
}
