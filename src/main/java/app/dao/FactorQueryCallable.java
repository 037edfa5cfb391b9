/*
 * Runs one prepared Room query on the DAO's database and turns the cursor into a result chosen by
 * kind. Kind 0 gives the first row as a Factor or null. Kinds 1 and 2 give the first column of the
 * first row as an Integer or null. Kind 3 gives every row as a list of Factors, and any other kind
 * gives the first column of every row as a list of strings. Each kind closes its cursor in
 * finally. Kinds other than 3 also release the query there, while kind 3 keeps it until
 * finalize().
 */
package app.dao;

import android.database.Cursor;

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.sleep.entity.Factor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FactorQueryCallable implements Callable {

    public final int kind;
    public final FactorDao_Impl database;
    public final RoomSQLiteQuery statement;

    public FactorQueryCallable(FactorDao_Impl database, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Integer num;
        // Kinds 0, 1, 2 and default call statement.release() after every run; kind 3 leaves that call to
        // finalize.
        switch (kind) {
            case 0:
                SleepCenterDatabase_Impl sleepCenterDatabase_Impl = (SleepCenterDatabase_Impl) this.database.database;
                RoomSQLiteQuery sqlQuery = this.statement;
                Cursor cursor = DBUtil.query(sleepCenterDatabase_Impl, sqlQuery, false);
                try {
                    // Column indexes are looked up by name once, before any row is read.
                    // getColumnIndexOrThrow throws if a column is missing, so a result without
                    // title, isSelected, order or id fails instead of reading the wrong column.
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Only the first row is read. Any later rows are ignored, and an empty result
                    // returns null.
                    if (cursor.moveToFirst()) {
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        // Any non-zero stored value reads as true, matching the 1 or 0 the
                        // adapters write.
                        boolean isSelected = cursor.getInt(isSelectedIndex) != 0;
                        int order = cursor.getInt(orderIndex);
                        // id is nullable, so a NULL column gives a null Integer instead of the
                        // plain int that getInt would return.
                        if (cursor.isNull(idIndex)) {
                            num = null;
                        } else {
                            num = cursor.getInt(idIndex);
                        }
                        return new Factor(title, isSelected, order, num);
                    }
                    return null;
                } finally {
                    cursor.close();
                    sqlQuery.release();
                }

            case 1:
                SleepCenterDatabase_Impl sleepCenterDatabase_Impl2 = (SleepCenterDatabase_Impl) this.database.database;
                RoomSQLiteQuery sqlQuery2 = this.statement;
                Cursor cursor2 = DBUtil.query(sleepCenterDatabase_Impl2, sqlQuery2, false);
                try {
                    // Null stands both for an empty result and for a NULL in the first column, so
                    // the caller cannot tell the two apart.
                    return (!cursor2.moveToFirst() || cursor2.isNull(0)) ? null : Integer.valueOf(cursor2.getInt(0));
                } finally {
                    cursor2.close();
                    sqlQuery2.release();
                }

            case 2:
                SleepCenterDatabase_Impl sleepCenterDatabase_Impl3 = (SleepCenterDatabase_Impl) this.database.database;
                RoomSQLiteQuery sqlQuery3 = this.statement;
                Cursor cursor3 = DBUtil.query(sleepCenterDatabase_Impl3, sqlQuery3, false);
                try {
                    // Kinds 1 and 2 map the cursor the same way; only the query they were built
                    // with differs.
                    return (!cursor3.moveToFirst() || cursor3.isNull(0)) ? null : Integer.valueOf(cursor3.getInt(0));
                } finally {
                    cursor3.close();
                    sqlQuery3.release();
                }

            case 3:
                Cursor cursor4 = DBUtil.query((SleepCenterDatabase_Impl) this.database.database, this.statement, false);
                try {
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor4, "title");
                    int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor4, "isSelected");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor4, "order");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor4, "id");
                    // The list is sized to the row count. An empty result gives an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(cursor4.getCount());
                    while (cursor4.moveToNext()) {
                        String title = cursor4.isNull(titleIndex) ? null : cursor4.getString(titleIndex);
                        boolean isSelected = cursor4.getInt(isSelectedIndex) != 0;
                        int order = cursor4.getInt(orderIndex);
                        // The id is read as null when its column is NULL, as in kind 0.
                        arrayList.add(new Factor(title, isSelected, order, cursor4.isNull(idIndex) ? null : Integer.valueOf(cursor4.getInt(idIndex))));
                    }
                    return arrayList;
                } finally {
                    cursor4.close();
                }

            default:
                SleepCenterDatabase_Impl sleepCenterDatabase_Impl4 = (SleepCenterDatabase_Impl) this.database.database;
                RoomSQLiteQuery sqlQuery4 = this.statement;
                Cursor cursor5 = DBUtil.query(sleepCenterDatabase_Impl4, sqlQuery4, false);
                try {
                    ArrayList arrayList2 = new ArrayList(cursor5.getCount());
                    while (cursor5.moveToNext()) {
                        // Only column 0 is read, and a NULL becomes a null entry, so the list has
                        // exactly one element per row.
                        arrayList2.add(cursor5.isNull(0) ? null : cursor5.getString(0));
                    }
                    return arrayList2;
                } finally {
                    cursor5.close();
                    sqlQuery4.release();
                }

        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 3:
                // The query of kind 3 stays open across calls and is released here
                this.statement.release();
                return;
            default:
                // The other kinds released their query in call() already, so here they only defer
                // to the default finalize.
                super.finalize();
                return;
        }
    }
}
