/*
 * Executes one prepared Room query against the database held by a ReportDao and maps the cursor
 * into report data. The kind number chooses the mapping and where the statement is released. Kind
 * 0 returns a single Long or null, kinds 1 and 5 return lists of ReportItem pairing a Report with
 * its numRecordings count, kind 3 returns one Report or null, and kind 4 returns one ReportItem or
 * null. Kind 2 builds SessionWithEvents from reports plus factors loaded through
 * ReportDao.loadFactors, and any other kind returns a list of Factor. Kinds 0, 4 and the default
 * release the statement inside call, while kinds 1, 2, 3 and 5 release it in finalize.
 */
package app.dao;

import androidx.collection.LongSparseArray;
import app.database.Converters;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import app.sleep.entity.Factor;
import app.sleep.entity.Report;
import app.sleep.model.SessionWithEvents;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SessionQuery implements Callable<Object> {
    public final ReportDao dao;
    /**
     * Chooses the branch in both switches below. Each kind has its statement released in exactly
     * one of call or finalize, never both, so the two switches must change together.
     */
    public final int kind;
    public final RoomSQLiteQuery statement;

    public SessionQuery(ReportDao reportDao, RoomSQLiteQuery sqlQuery, int i) {
        this.kind = i;
        this.dao = reportDao;
        this.statement = sqlQuery;
    }

    /**
     * Kinds 1, 2, 3 and 5 leave the statement acquired after call and release it here when the
     * object is finalized. The other kinds already released it in call.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            case 3:
                this.statement.release();
                return;
            case 5:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                Long l;
                Cursor query = DBUtil.query((SleepCenterDatabase_Impl) this.dao.database, this.statement, false);
                try {
                    // No rows or a NULL first column both give null. Otherwise the first row's
                    // first value is boxed, so 12 becomes Long 12.
                    if (query.moveToFirst() && !query.isNull(0)) {
                        l = Long.valueOf(query.getLong(0));
                    } else {
                        l = null;
                    }
                    return l;
                } finally {
                    query.close();
                    this.statement.release();
                }
            case 1:
                ArrayList arrayList;
                SleepCenterDatabase_Impl sleepCenterDatabase_Impl = (SleepCenterDatabase_Impl) this.dao.database;
                RoomSQLiteQuery sqlQuery = this.statement;
                Cursor query2 = DBUtil.query(sleepCenterDatabase_Impl, sqlQuery, false);
                try {
                    // Twelve columns are resolved by name before the loop. A result set lacking
                    // any of these names makes getColumnIndexOrThrow throw, and the finally block
                    // still closes the cursor.
                    int s = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int s2 = CursorUtil.getColumnIndexOrThrow(query2, "startTime");
                    int s3 = CursorUtil.getColumnIndexOrThrow(query2, "stopTime");
                    int s4 = CursorUtil.getColumnIndexOrThrow(query2, "activationDelayMillis");
                    int s5 = CursorUtil.getColumnIndexOrThrow(query2, "snoringTimeMillis");
                    int s6 = CursorUtil.getColumnIndexOrThrow(query2, "snoringEvents");
                    int s7 = CursorUtil.getColumnIndexOrThrow(query2, "wakeUpMood");
                    int s8 = CursorUtil.getColumnIndexOrThrow(query2, "notes");
                    int s9 = CursorUtil.getColumnIndexOrThrow(query2, "noiseRmsData");
                    int s10 = CursorUtil.getColumnIndexOrThrow(query2, "torreFenDurationMillis");
                    int s11 = CursorUtil.getColumnIndexOrThrow(query2, "trashedAt");
                    int s12 = CursorUtil.getColumnIndexOrThrow(query2, "numRecordings");
                    arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // Nullable text columns are passed as null into the Converters methods.
                        // Those turn startTime, stopTime and trashedAt into date-times,
                        // snoringEvents into an event list, wakeUpMood into a mood and
                        // noiseRmsData into an RMS list. The long columns and numRecordings are
                        // read directly as primitives.
                        arrayList.add(new ReportItem(new Report(query2.getLong(s), Converters.stringToDateTime(query2.isNull(s2) ? null : query2.getString(s2)), Converters.stringToDateTime(query2.isNull(s3) ? null : query2.getString(s3)), query2.getLong(s4), query2.getLong(s5), Converters.toEventList(query2.isNull(s6) ? null : query2.getString(s6)), Converters.toWakeUpMood(query2.isNull(s7) ? null : query2.getString(s7)), query2.isNull(s8) ? null : query2.getString(s8), Converters.toRmsList(query2.isNull(s9) ? null : query2.getString(s9)), query2.getLong(s10), Converters.stringToDateTime(query2.isNull(s11) ? null : query2.getString(s11))), query2.getInt(s12)));
                    }
                    return arrayList;
                } finally {
                    // Kind 1 closes only the cursor here; its statement is released in finalize.
                    query2.close();
                }
            case 2:
                ReportDao reportDao = this.dao;
                // Only this branch passes true as the last DBUtil.query argument, and it is also
                // the only branch that walks its cursor twice.
                Cursor query3 = DBUtil.query((SleepCenterDatabase_Impl) reportDao.database, this.statement, true);
                try {
                    int e = CursorUtil.getColumnIndexOrThrow(query3, "id");
                    int e2 = CursorUtil.getColumnIndexOrThrow(query3, "startTime");
                    int e3 = CursorUtil.getColumnIndexOrThrow(query3, "stopTime");
                    int e4 = CursorUtil.getColumnIndexOrThrow(query3, "activationDelayMillis");
                    int e5 = CursorUtil.getColumnIndexOrThrow(query3, "snoringTimeMillis");
                    int e6 = CursorUtil.getColumnIndexOrThrow(query3, "snoringEvents");
                    int e7 = CursorUtil.getColumnIndexOrThrow(query3, "wakeUpMood");
                    int e8 = CursorUtil.getColumnIndexOrThrow(query3, "notes");
                    int e9 = CursorUtil.getColumnIndexOrThrow(query3, "noiseRmsData");
                    int e10 = CursorUtil.getColumnIndexOrThrow(query3, "torreFenDurationMillis");
                    int e11 = CursorUtil.getColumnIndexOrThrow(query3, "trashedAt");
                    // The first pass collects one empty list per distinct report id. The
                    // indexOfKey check keeps a repeated id from replacing a list already created,
                    // so rows sharing an id end up sharing one list.
                    LongSparseArray longSparseArray = new LongSparseArray();
                    while (query3.moveToNext()) {
                        long j = query3.getLong(e);
                        if (!(longSparseArray.indexOfKey(j) >= 0)) {
                            longSparseArray.put(j, new ArrayList());
                        }
                    }
                    // Rewinds to before the first row so that the second loop's first moveToNext
                    // lands on row 0 again. Without this, the second loop would see no rows.
                    query3.moveToPosition(-1);
                    // Fills every list in longSparseArray in place with that report's factors
                    // before the second pass reads them. This must come after the first pass has
                    // created all the keys.
                    reportDao.loadFactors(longSparseArray);
                    ArrayList arrayList2 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        // The factor list is fetched by the same id, so each SessionWithEvents
                        // gets the list filled above. A report with no linked factors gets its
                        // empty list rather than null.
                        arrayList2.add(new SessionWithEvents(new Report(query3.getLong(e), Converters.stringToDateTime(query3.isNull(e2) ? null : query3.getString(e2)), Converters.stringToDateTime(query3.isNull(e3) ? null : query3.getString(e3)), query3.getLong(e4), query3.getLong(e5), Converters.toEventList(query3.isNull(e6) ? null : query3.getString(e6)), Converters.toWakeUpMood(query3.isNull(e7) ? null : query3.getString(e7)), query3.isNull(e8) ? null : query3.getString(e8), Converters.toRmsList(query3.isNull(e9) ? null : query3.getString(e9)), query3.getLong(e10), Converters.stringToDateTime(query3.isNull(e11) ? null : query3.getString(e11))), (ArrayList) longSparseArray.get(query3.getLong(e))));
                    }
                    return arrayList2;
                } finally {
                    query3.close();
                }
            case 3:
                // Stays null when the query returns no rows. If there are several rows, only the
                // first is mapped.
                Report report = null;
                Cursor query4 = DBUtil.query((SleepCenterDatabase_Impl) this.dao.database, this.statement, false);
                try {
                    int s13 = CursorUtil.getColumnIndexOrThrow(query4, "id");
                    int s14 = CursorUtil.getColumnIndexOrThrow(query4, "startTime");
                    int s15 = CursorUtil.getColumnIndexOrThrow(query4, "stopTime");
                    int s16 = CursorUtil.getColumnIndexOrThrow(query4, "activationDelayMillis");
                    int s17 = CursorUtil.getColumnIndexOrThrow(query4, "snoringTimeMillis");
                    int s18 = CursorUtil.getColumnIndexOrThrow(query4, "snoringEvents");
                    int s19 = CursorUtil.getColumnIndexOrThrow(query4, "wakeUpMood");
                    int s20 = CursorUtil.getColumnIndexOrThrow(query4, "notes");
                    int s21 = CursorUtil.getColumnIndexOrThrow(query4, "noiseRmsData");
                    int s22 = CursorUtil.getColumnIndexOrThrow(query4, "torreFenDurationMillis");
                    int s23 = CursorUtil.getColumnIndexOrThrow(query4, "trashedAt");
                    if (query4.moveToFirst()) {
                        report = new Report(query4.getLong(s13), Converters.stringToDateTime(query4.isNull(s14) ? null : query4.getString(s14)), Converters.stringToDateTime(query4.isNull(s15) ? null : query4.getString(s15)), query4.getLong(s16), query4.getLong(s17), Converters.toEventList(query4.isNull(s18) ? null : query4.getString(s18)), Converters.toWakeUpMood(query4.isNull(s19) ? null : query4.getString(s19)), query4.isNull(s20) ? null : query4.getString(s20), Converters.toRmsList(query4.isNull(s21) ? null : query4.getString(s21)), query4.getLong(s22), Converters.stringToDateTime(query4.isNull(s23) ? null : query4.getString(s23)));
                    }
                    return report;
                } finally {
                    // Only the cursor is closed; kind 3's statement is released in finalize.
                    query4.close();
                }
            case 4:
                Cursor query5 = DBUtil.query((SleepCenterDatabase_Impl) this.dao.database, this.statement, false);
                try {
                    int s24 = CursorUtil.getColumnIndexOrThrow(query5, "id");
                    int s25 = CursorUtil.getColumnIndexOrThrow(query5, "startTime");
                    int s26 = CursorUtil.getColumnIndexOrThrow(query5, "stopTime");
                    int s27 = CursorUtil.getColumnIndexOrThrow(query5, "activationDelayMillis");
                    int s28 = CursorUtil.getColumnIndexOrThrow(query5, "snoringTimeMillis");
                    int s29 = CursorUtil.getColumnIndexOrThrow(query5, "snoringEvents");
                    int s30 = CursorUtil.getColumnIndexOrThrow(query5, "wakeUpMood");
                    int s31 = CursorUtil.getColumnIndexOrThrow(query5, "notes");
                    int s32 = CursorUtil.getColumnIndexOrThrow(query5, "noiseRmsData");
                    int s33 = CursorUtil.getColumnIndexOrThrow(query5, "torreFenDurationMillis");
                    int s34 = CursorUtil.getColumnIndexOrThrow(query5, "trashedAt");
                    int s35 = CursorUtil.getColumnIndexOrThrow(query5, "numRecordings");
                    // Yields null on an empty result. Otherwise it maps only the first row,
                    // pairing the Report with its numRecordings value.
                    return query5.moveToFirst() ? new ReportItem(new Report(query5.getLong(s24), Converters.stringToDateTime(query5.isNull(s25) ? null : query5.getString(s25)), Converters.stringToDateTime(query5.isNull(s26) ? null : query5.getString(s26)), query5.getLong(s27), query5.getLong(s28), Converters.toEventList(query5.isNull(s29) ? null : query5.getString(s29)), Converters.toWakeUpMood(query5.isNull(s30) ? null : query5.getString(s30)), query5.isNull(s31) ? null : query5.getString(s31), Converters.toRmsList(query5.isNull(s32) ? null : query5.getString(s32)), query5.getLong(s33), Converters.stringToDateTime(query5.isNull(s34) ? null : query5.getString(s34))), query5.getInt(s35)) : null;
                } finally {
                    query5.close();
                    // Kind 4 releases its statement here after the cursor closes, whether the
                    // mapping returned or threw.
                    this.statement.release();
                }
            case 5:
                Cursor query6 = DBUtil.query((SleepCenterDatabase_Impl) this.dao.database, this.statement, false);
                try {
                    int s36 = CursorUtil.getColumnIndexOrThrow(query6, "id");
                    int s37 = CursorUtil.getColumnIndexOrThrow(query6, "startTime");
                    int s38 = CursorUtil.getColumnIndexOrThrow(query6, "stopTime");
                    int s39 = CursorUtil.getColumnIndexOrThrow(query6, "activationDelayMillis");
                    int s40 = CursorUtil.getColumnIndexOrThrow(query6, "snoringTimeMillis");
                    int s41 = CursorUtil.getColumnIndexOrThrow(query6, "snoringEvents");
                    int s42 = CursorUtil.getColumnIndexOrThrow(query6, "wakeUpMood");
                    int s43 = CursorUtil.getColumnIndexOrThrow(query6, "notes");
                    int s44 = CursorUtil.getColumnIndexOrThrow(query6, "noiseRmsData");
                    int s45 = CursorUtil.getColumnIndexOrThrow(query6, "torreFenDurationMillis");
                    int s46 = CursorUtil.getColumnIndexOrThrow(query6, "trashedAt");
                    int s47 = CursorUtil.getColumnIndexOrThrow(query6, "numRecordings");
                    // The row mapping matches kind 1 exactly, one ReportItem per row in cursor
                    // order. The two kinds differ only in the statement each was built with.
                    ArrayList arrayList3 = new ArrayList(query6.getCount());
                    while (query6.moveToNext()) {
                        arrayList3.add(new ReportItem(new Report(query6.getLong(s36), Converters.stringToDateTime(query6.isNull(s37) ? null : query6.getString(s37)), Converters.stringToDateTime(query6.isNull(s38) ? null : query6.getString(s38)), query6.getLong(s39), query6.getLong(s40), Converters.toEventList(query6.isNull(s41) ? null : query6.getString(s41)), Converters.toWakeUpMood(query6.isNull(s42) ? null : query6.getString(s42)), query6.isNull(s43) ? null : query6.getString(s43), Converters.toRmsList(query6.isNull(s44) ? null : query6.getString(s44)), query6.getLong(s45), Converters.stringToDateTime(query6.isNull(s46) ? null : query6.getString(s46))), query6.getInt(s47)));
                    }
                    return arrayList3;
                } finally {
                    query6.close();
                }
            default:
                ArrayList arrayList4;
                Cursor query7 = DBUtil.query((SleepCenterDatabase_Impl) this.dao.database, this.statement, false);
                try {
                    // Factor columns are looked up by name, including the one called order, so the
                    // SELECT may list them in any order.
                    int e12 = CursorUtil.getColumnIndexOrThrow(query7, "title");
                    int e13 = CursorUtil.getColumnIndexOrThrow(query7, "isSelected");
                    int e14 = CursorUtil.getColumnIndexOrThrow(query7, "order");
                    int e15 = CursorUtil.getColumnIndexOrThrow(query7, "id");
                    arrayList4 = new ArrayList(query7.getCount());
                    while (query7.moveToNext()) {
                        // isSelected becomes true for any nonzero integer, and a NULL id stays
                        // null.
                        arrayList4.add(new Factor(query7.isNull(e12) ? null : query7.getString(e12), query7.getInt(e13) != 0, query7.getInt(e14), query7.isNull(e15) ? null : Integer.valueOf(query7.getInt(e15))));
                    }
                    return arrayList4;
                } finally {
                    query7.close();
                    // The default kind releases its statement here, which is why finalize does not
                    // release it for this kind.
                    this.statement.release();
                }
        }
    }
}
