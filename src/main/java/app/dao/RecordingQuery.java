/*
 * Runs one prepared Room query against the app database and turns its cursor into a result,
 * choosing the mapping by the kind number given at construction. Kinds 0, 1, 2, 3 and 6 map each
 * row into a Recording. Kinds 5 and 9 read the rows twice: first they gather report ids into a
 * LongSparseArray, then the DAO loads those reports, and each Recording is paired with its Report.
 * Kinds 7 and 8 return the first column as a list of strings, while kind 4 and every unlisted kind
 * return the first cell as an Integer or null. The query is released in call() for most kinds and
 * in finalize() for kinds 3 and 4.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.Converters;
import app.sleep.entity.Recording;
import app.sleep.entity.Report;
import app.sleep.relation.RecordingWithReport;

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable type, so call() returns Object and the caller must cast it to the
 * list or Integer that its kind produces.
 */
public final class RecordingQuery implements Callable {
    /**
     * Picks the branch in call() and decides whether finalize() releases the query; values 0 to 9
     * have their own cases, and every other value, negative ones included, takes the default
     * single-value branch.
     */
    public final int kind;
    /**
     * Supplies the database handle, which every branch casts to SleepCenterDatabase_Impl, and
     * supplies loadReportsByIds for the kinds that pair reports.
     */
    public final RecordingDao_Impl dao;
    /**
     * The bound SQL that every branch runs; once release() has been called on it, this instance
     * should not run it again.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the three values without checking them; no query runs until call().
     */
    public RecordingQuery(RecordingDao_Impl dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Builds a list of RecordingWithReport by walking the cursor twice. The first pass only
     * collects distinct report ids, the DAO then loads them in one batch, and the second pass maps
     * each row and looks up its report. Kind 9 reaches this method from call(), and kind 5 repeats
     * the same steps inline.
     */
    private final Object loadWithReports() {
        RecordingDao_Impl recordingDao = this.dao;
        // Passes true as the third argument, as kind 5 does, while the branches that read the
        // cursor once pass false; this cursor is walked twice, so it must support
        // moveToPosition(-1).
        Cursor cursor = DBUtil.query((SleepCenterDatabase_Impl) recordingDao.database, this.query, true);
        try {
            // Each lookup throws if the result has no column of that name, before any row is read;
            // the finally block still closes the cursor and releases the query.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int stopTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stopTime");
            int audioFilePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioFilePath");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int waveformDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waveformData");
            int peakValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "peakValue");
            int reportIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reportId");
            int isLockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
            int trashedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trashedAt");
            // Putting the same id twice keeps a single key, so rows with report ids 7, 7 and 9
            // leave only keys 7 and 9, each mapped to null at this point.
            LongSparseArray reports = new LongSparseArray();
            // Collect the referenced report ids so the reports can be loaded in one batch.
            while(cursor.moveToNext()) {
                // Rows with a NULL reportId add nothing, so if every reportId is NULL,
                // loadReportsByIds receives an empty array.
                Long reportKey = cursor.isNull(reportIdIndex) ? null : cursor.getLong(reportIdIndex);
                if(reportKey != null) {
                    reports.put(reportKey, null);
                }
            }
            // Rewinds to before the first row so that the second loop's moveToNext() starts at row
            // 0 again; without it the second loop would see no rows and return an empty list.
            cursor.moveToPosition(-1);
            // Must run between the two passes, because the lookups in the second loop read
            // whatever this call leaves in the array.
            recordingDao.loadReportsByIds(reports);
            // Sized to the row count, which also equals the number of results, since every row
            // yields exactly one element.
            ArrayList result = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
                // The id is read with getLong and no null check, unlike most of the other columns.
                long id = cursor.getLong(idIndex);
                // A NULL cell is handed to the converter as null rather than read as text, and the
                // converter decides the resulting LocalDateTime.
                LocalDateTime startTime = Converters.stringToDateTime((cursor.isNull(startTimeIndex) ? null : cursor.getString(startTimeIndex)));
                LocalDateTime stopTime = Converters.stringToDateTime((cursor.isNull(stopTimeIndex) ? null : cursor.getString(stopTimeIndex)));
                String audioFilePath = cursor.isNull(audioFilePathIndex) ? null : cursor.getString(audioFilePathIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                // The flag is stored as an integer, and any non-zero value maps to true, so 1 and
                // 2 both give true and only 0 gives false.
                boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                // The waveform is kept in a single text column and turned back into a List by
                // Converters.stringToList.
                List waveformData = Converters.stringToList((cursor.isNull(waveformDataIndex) ? null : cursor.getString(waveformDataIndex)));
                float peakValue = cursor.getFloat(peakValueIndex);
                // Kept as a boxed Long so that a NULL reportId stays null in the Recording instead
                // of becoming 0.
                Long reportId = cursor.isNull(reportIdIndex) ? null : cursor.getLong(reportIdIndex);
                boolean isLocked = cursor.getInt(isLockedIndex) != 0;
                LocalDateTime trashedAt = Converters.stringToDateTime((cursor.isNull(trashedAtIndex) ? null : cursor.getString(trashedAtIndex)));
                Recording recording = new Recording(id, startTime, stopTime, audioFilePath, name, isFavorite, waveformData, peakValue, reportId, isLocked, trashedAt);
                // The same column is read again as the lookup key; a null key gives a null report
                // without consulting the array.
                Long reportKey = cursor.isNull(reportIdIndex) ? null : cursor.getLong(reportIdIndex);
                // get returns null both for an id the array lacks and for one whose value is still
                // null, so in either case the pair carries no report.
                Report report = reportKey == null ? null : ((Report)reports.get(((long)reportKey)));
                result.add(new RecordingWithReport(recording, report));
            }
            // Results keep the cursor's row order; an empty result set yields an empty list, and
            // loadReportsByIds is still called with an empty array.
            return result;
        }
        finally {
            // Runs whether the method returns or a conversion throws. The cursor is closed before
            // query.release() is called.
            cursor.close();
            // After this release, running call() again for kind 9 on this instance would execute a
            // query that has already been released.
            this.query.release();
        }
    }

    /**
     * Dispatches on kind. Each branch opens its own cursor, maps it and closes it in finally, so
     * an exception from a column lookup or a conversion still closes the cursor.
     */
    @Override
    public final Object call() {
        switch(this.kind) {
            // Kinds 0, 1, 2, 3 and 6 share this row mapping and return a list of Recording, one
            // per row in cursor order; they differ only in whether the query is released
            // afterwards.
            case 0: {
                // Passes false, as the other branches that read the cursor only once also do.
                Cursor cursor = DBUtil.query((SleepCenterDatabase_Impl) this.dao.database, this.query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int stopTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stopTime");
                    int audioFilePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioFilePath");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int waveformDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waveformData");
                    int peakValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "peakValue");
                    int reportIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reportId");
                    int isLockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
                    int trashedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trashedAt");
                    // An empty result set leaves the loop body unrun and returns an empty list,
                    // not null.
                    ArrayList result = new ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        LocalDateTime startTime = Converters.stringToDateTime((cursor.isNull(startTimeIndex) ? null : cursor.getString(startTimeIndex)));
                        LocalDateTime stopTime = Converters.stringToDateTime((cursor.isNull(stopTimeIndex) ? null : cursor.getString(stopTimeIndex)));
                        String audioFilePath = cursor.isNull(audioFilePathIndex) ? null : cursor.getString(audioFilePathIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        List waveformData = Converters.stringToList((cursor.isNull(waveformDataIndex) ? null : cursor.getString(waveformDataIndex)));
                        float peakValue = cursor.getFloat(peakValueIndex);
                        Long reportId = cursor.isNull(reportIdIndex) ? null : cursor.getLong(reportIdIndex);
                        boolean isLocked = cursor.getInt(isLockedIndex) != 0;
                        LocalDateTime trashedAt = Converters.stringToDateTime((cursor.isNull(trashedAtIndex) ? null : cursor.getString(trashedAtIndex)));
                        // reportId goes into the Recording as a Long that may be null; this branch
                        // loads no Report.
                        Recording recording = new Recording(id, startTime, stopTime, audioFilePath, name, isFavorite, waveformData, peakValue, reportId, isLocked, trashedAt);
                        result.add(recording);
                    }
                    return result;
                }
                finally {
                    // Closes the cursor and calls query.release() on both normal return and exception;
                    // the same pattern follows every branch that calls d() here.
                    cursor.close();
                    this.query.release();
                }
            }
            // Same mapping and release as kind 0.
            case 1: {
                Cursor cursor = DBUtil.query((SleepCenterDatabase_Impl) this.dao.database, this.query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int stopTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stopTime");
                    int audioFilePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioFilePath");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int waveformDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waveformData");
                    int peakValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "peakValue");
                    int reportIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reportId");
                    int isLockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
                    int trashedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trashedAt");
                    ArrayList result = new ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        LocalDateTime startTime = Converters.stringToDateTime((cursor.isNull(startTimeIndex) ? null : cursor.getString(startTimeIndex)));
                        LocalDateTime stopTime = Converters.stringToDateTime((cursor.isNull(stopTimeIndex) ? null : cursor.getString(stopTimeIndex)));
                        String audioFilePath = cursor.isNull(audioFilePathIndex) ? null : cursor.getString(audioFilePathIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        List waveformData = Converters.stringToList((cursor.isNull(waveformDataIndex) ? null : cursor.getString(waveformDataIndex)));
                        float peakValue = cursor.getFloat(peakValueIndex);
                        Long reportId = cursor.isNull(reportIdIndex) ? null : cursor.getLong(reportIdIndex);
                        boolean isLocked = cursor.getInt(isLockedIndex) != 0;
                        LocalDateTime trashedAt = Converters.stringToDateTime((cursor.isNull(trashedAtIndex) ? null : cursor.getString(trashedAtIndex)));
                        Recording recording = new Recording(id, startTime, stopTime, audioFilePath, name, isFavorite, waveformData, peakValue, reportId, isLocked, trashedAt);
                        result.add(recording);
                    }
                    return result;
                }
                finally {
                    cursor.close();
                    // Each release in these branches ties the instance to one call(), because the
                    // query cannot be run again afterwards.
                    this.query.release();
                }
            }
            // Same mapping and release as kind 0.
            case 2: {
                Cursor cursor = DBUtil.query((SleepCenterDatabase_Impl) this.dao.database, this.query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int stopTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stopTime");
                    int audioFilePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioFilePath");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int waveformDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waveformData");
                    int peakValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "peakValue");
                    int reportIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reportId");
                    int isLockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
                    int trashedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trashedAt");
                    ArrayList result = new ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        LocalDateTime startTime = Converters.stringToDateTime((cursor.isNull(startTimeIndex) ? null : cursor.getString(startTimeIndex)));
                        LocalDateTime stopTime = Converters.stringToDateTime((cursor.isNull(stopTimeIndex) ? null : cursor.getString(stopTimeIndex)));
                        String audioFilePath = cursor.isNull(audioFilePathIndex) ? null : cursor.getString(audioFilePathIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        List waveformData = Converters.stringToList((cursor.isNull(waveformDataIndex) ? null : cursor.getString(waveformDataIndex)));
                        float peakValue = cursor.getFloat(peakValueIndex);
                        Long reportId = cursor.isNull(reportIdIndex) ? null : cursor.getLong(reportIdIndex);
                        boolean isLocked = cursor.getInt(isLockedIndex) != 0;
                        LocalDateTime trashedAt = Converters.stringToDateTime((cursor.isNull(trashedAtIndex) ? null : cursor.getString(trashedAtIndex)));
                        Recording recording = new Recording(id, startTime, stopTime, audioFilePath, name, isFavorite, waveformData, peakValue, reportId, isLocked, trashedAt);
                        result.add(recording);
                    }
                    return result;
                }
                finally {
                    cursor.close();
                    this.query.release();
                }
            }
            // Same mapping as kind 0, but the query is not released here, so call() can run it
            // again on the same instance until finalize() releases it.
            case 3: {
                Cursor cursor = DBUtil.query((SleepCenterDatabase_Impl) this.dao.database, this.query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int stopTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stopTime");
                    int audioFilePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioFilePath");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int waveformDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waveformData");
                    int peakValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "peakValue");
                    int reportIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reportId");
                    int isLockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
                    int trashedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trashedAt");
                    ArrayList result = new ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        LocalDateTime startTime = Converters.stringToDateTime((cursor.isNull(startTimeIndex) ? null : cursor.getString(startTimeIndex)));
                        LocalDateTime stopTime = Converters.stringToDateTime((cursor.isNull(stopTimeIndex) ? null : cursor.getString(stopTimeIndex)));
                        String audioFilePath = cursor.isNull(audioFilePathIndex) ? null : cursor.getString(audioFilePathIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        List waveformData = Converters.stringToList((cursor.isNull(waveformDataIndex) ? null : cursor.getString(waveformDataIndex)));
                        float peakValue = cursor.getFloat(peakValueIndex);
                        Long reportId = cursor.isNull(reportIdIndex) ? null : cursor.getLong(reportIdIndex);
                        boolean isLocked = cursor.getInt(isLockedIndex) != 0;
                        LocalDateTime trashedAt = Converters.stringToDateTime((cursor.isNull(trashedAtIndex) ? null : cursor.getString(trashedAtIndex)));
                        Recording recording = new Recording(id, startTime, stopTime, audioFilePath, name, isFavorite, waveformData, peakValue, reportId, isLocked, trashedAt);
                        result.add(recording);
                    }
                    return result;
                }
                finally {
                    // Kind 3 does not call query.release() here because finalize() makes that call for
                    // this kind. Adding it here as well would make it run twice for the same
                    // query.
                    cursor.close();
                }
            }
            // Reads a single value: the first column of the first row as an Integer. It returns
            // null when there are no rows or that cell is NULL, and ignores any further rows.
            case 4: {
                Cursor cursor = DBUtil.query((SleepCenterDatabase_Impl) this.dao.database, this.query, false);
                try {
                    // The conditional's type is Integer, so getInt(0) is boxed and the null branch
                    // needs no unboxing; a first cell holding 42 returns Integer 42.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : null;
                }
                finally {
                    // Only the cursor is closed; the query stays usable for later calls until
                    // finalize() releases it.
                    cursor.close();
                }
            }
            // Same two-pass report pairing as loadWithReports, written inline, with the query
            // released in finally.
            case 5: {
                Cursor cursor = DBUtil.query((SleepCenterDatabase_Impl) this.dao.database, this.query, true);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int stopTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stopTime");
                    int audioFilePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioFilePath");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int waveformDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waveformData");
                    int peakValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "peakValue");
                    int reportIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reportId");
                    int isLockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
                    int trashedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trashedAt");
                    // Distinct keys only, so several rows that share a report id still lead to a
                    // single entry for that report.
                    LongSparseArray reports = new LongSparseArray();
                    while(cursor.moveToNext()) {
                        Long reportKey = cursor.isNull(reportIdIndex) ? null : cursor.getLong(reportIdIndex);
                        if(reportKey != null) {
                            reports.put(reportKey, null);
                        }
                    }
                    // Without this rewind the second loop would start past the last row and the
                    // method would return an empty list.
                    cursor.moveToPosition(-1);
                    // Must run between the two passes, because the lookups below read what it
                    // leaves in reports.
                    this.dao.loadReportsByIds(reports);
                    ArrayList result = new ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        LocalDateTime startTime = Converters.stringToDateTime((cursor.isNull(startTimeIndex) ? null : cursor.getString(startTimeIndex)));
                        LocalDateTime stopTime = Converters.stringToDateTime((cursor.isNull(stopTimeIndex) ? null : cursor.getString(stopTimeIndex)));
                        String audioFilePath = cursor.isNull(audioFilePathIndex) ? null : cursor.getString(audioFilePathIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        List waveformData = Converters.stringToList((cursor.isNull(waveformDataIndex) ? null : cursor.getString(waveformDataIndex)));
                        float peakValue = cursor.getFloat(peakValueIndex);
                        Long reportId = cursor.isNull(reportIdIndex) ? null : cursor.getLong(reportIdIndex);
                        boolean isLocked = cursor.getInt(isLockedIndex) != 0;
                        LocalDateTime trashedAt = Converters.stringToDateTime((cursor.isNull(trashedAtIndex) ? null : cursor.getString(trashedAtIndex)));
                        Recording recording = new Recording(id, startTime, stopTime, audioFilePath, name, isFavorite, waveformData, peakValue, reportId, isLocked, trashedAt);
                        // The reportId column is read again to serve as the lookup key; a NULL
                        // cell skips the lookup and pairs the recording with a null report.
                        Long reportKey = cursor.isNull(reportIdIndex) ? null : cursor.getLong(reportIdIndex);
                        Report report = reportKey == null ? null : ((Report)reports.get(((long)reportKey)));
                        // One pair is added per row, in cursor order, even when no report was
                        // found.
                        result.add(new RecordingWithReport(recording, report));
                    }
                    return result;
                }
                finally {
                    cursor.close();
                    this.query.release();
                }
            }
            // Same Recording mapping and release as kind 0.
            case 6: {
                Cursor cursor = DBUtil.query((SleepCenterDatabase_Impl) this.dao.database, this.query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int stopTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stopTime");
                    int audioFilePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioFilePath");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int waveformDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waveformData");
                    int peakValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "peakValue");
                    int reportIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reportId");
                    int isLockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
                    int trashedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trashedAt");
                    ArrayList result = new ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        LocalDateTime startTime = Converters.stringToDateTime((cursor.isNull(startTimeIndex) ? null : cursor.getString(startTimeIndex)));
                        LocalDateTime stopTime = Converters.stringToDateTime((cursor.isNull(stopTimeIndex) ? null : cursor.getString(stopTimeIndex)));
                        String audioFilePath = cursor.isNull(audioFilePathIndex) ? null : cursor.getString(audioFilePathIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        List waveformData = Converters.stringToList((cursor.isNull(waveformDataIndex) ? null : cursor.getString(waveformDataIndex)));
                        float peakValue = cursor.getFloat(peakValueIndex);
                        Long reportId = cursor.isNull(reportIdIndex) ? null : cursor.getLong(reportIdIndex);
                        boolean isLocked = cursor.getInt(isLockedIndex) != 0;
                        LocalDateTime trashedAt = Converters.stringToDateTime((cursor.isNull(trashedAtIndex) ? null : cursor.getString(trashedAtIndex)));
                        Recording recording = new Recording(id, startTime, stopTime, audioFilePath, name, isFavorite, waveformData, peakValue, reportId, isLocked, trashedAt);
                        result.add(recording);
                    }
                    return result;
                }
                finally {
                    cursor.close();
                    this.query.release();
                }
            }
            // Returns the first column of every row as a list of String and keeps NULL cells as
            // null entries, so rows holding a, NULL and b give [a, null, b].
            case 7: {
                Cursor cursor = DBUtil.query((SleepCenterDatabase_Impl) this.dao.database, this.query, false);
                try {
                    ArrayList result = new ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        // Only column 0 is read; any other columns in the result are ignored.
                        result.add((cursor.isNull(0) ? null : cursor.getString(0)));
                    }
                    return result;
                }
                finally {
                    cursor.close();
                    this.query.release();
                }
            }
            // Same steps and result as kind 7.
            case 8: {
                Cursor cursor = DBUtil.query((SleepCenterDatabase_Impl) this.dao.database, this.query, false);
                try {
                    ArrayList result = new ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        result.add((cursor.isNull(0) ? null : cursor.getString(0)));
                    }
                    return result;
                }
                finally {
                    cursor.close();
                    this.query.release();
                }
            }
            // Delegates to loadWithReports, which also releases the query when it finishes.
            case 9: {
                return this.loadWithReports();
            }
            // Any kind not listed, including negative values, runs the same single-value read as
            // kind 4 but releases the query afterwards.
            default: {
                Cursor cursor = DBUtil.query((SleepCenterDatabase_Impl) this.dao.database, this.query, false);
                try {
                    // Returns null for an empty result or a NULL first cell, and otherwise the
                    // first cell as a boxed int; rows after the first are never read.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : null;
                }
                finally {
                    cursor.close();
                    this.query.release();
                }
            }
        }
    }

    // Kinds 3 and 4 keep their query open across calls and release it only when collected.
    @Override
    public void finalize() throws Throwable {
        // Every other kind already calls query.release() in the finally block of call(), so only kinds 3
        // and 4 call it here. Those two return without reaching super.finalize().
        switch(this.kind) {
            // Releases the query that kind 3 keeps after each call(); call() never releases it for
            // this kind.
            case 3: {
                this.query.release();
                return;
            }
            // Kind 4 also skips release in call(), so this is the only place its query is handed
            // back.
            case 4: {
                this.query.release();
                return;
            }
            // Every other kind has already released its query in call(), so only the superclass
            // finalizer runs, and Object's finalize does nothing.
            default: {
                super.finalize();
            }
        }
    }
}
