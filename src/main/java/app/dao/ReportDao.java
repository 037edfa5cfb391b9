/*
 * Holds a database handle and a set of adapter objects for reports, report-factor links and
 * factors. It also fills each report's factor list from the link table in one batched query.
 * loadFactors takes a LongSparseArray keyed by report id whose values are lists the caller has
 * already created, and it appends to those lists in place. SessionQuery and WriteTask reach the
 * database and the adapters through these fields.
 */
package app.dao;

import androidx.collection.LongSparseArray;
import app.database.Converters;
import androidx.room.RoomSQLiteQuery;
import app.sleep.entity.Factor;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl;

import java.util.ArrayList;

public final class ReportDao {
    /**
     * The fields are typed Object and cast at each use, such as database to
     * SleepCenterDatabase_Impl or crossRefAdapter to FactorInsertionAdapter. A wrong assignment
     * therefore only shows up as a ClassCastException at that use.
     */
    public Object converters;
    public Object database;
    public Object reportAdapter;
    public Object crossRefAdapter;
    public Object factorAdapter;
    public Object factorDeleter;
    public Object sessionAdapter;

    public ReportDao(SleepCenterDatabase_Impl sleepCenterDatabase) {
        this.converters = new Converters();
        this.database = sleepCenterDatabase;
        this.reportAdapter = new RecordingReportSoundUpdateAdapter(this, sleepCenterDatabase, 1);
        this.crossRefAdapter = new FactorInsertionAdapter(sleepCenterDatabase, 1);
        this.factorAdapter = new EntityDeletionAdapter(sleepCenterDatabase, 3);
        this.factorDeleter = new EntityDeletionAdapter(sleepCenterDatabase, 4);
        this.sessionAdapter = new RecordingReportSoundInsertAdapter(this, sleepCenterDatabase, 1);
    }

    /**
     * Keys are report ids, and each value must be an ArrayList, because every matching row casts
     * the value to ArrayList and appends to it. An empty map returns without touching the
     * database.
     */
    public void loadFactors(LongSparseArray relationMap) {
        if (relationMap.size() == 0) {
            return;
        }
        // Large key sets are handed off to be queried in chunks
        if (relationMap.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(relationMap, true, new CallbackAdapter(1, this));
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SELECT `Factor`.`title` AS `title`,`Factor`.`isSelected` AS `isSelected`,`Factor`.`order` AS `order`,`Factor`.`id` AS `id`,_junction.`reportId` FROM `ReportFactorCrossRef` AS _junction INNER JOIN `Factor` ON (_junction.`factorId` = `Factor`.`id`)");
        stringBuilder.append(" WHERE _junction.`reportId` IN (");
        // Adds one ? per key, and the keys are bound from index 1 in key order. For example, keys
        // {7, 9} give IN (?,?), with 7 bound at index 1 and 9 at index 2.
        StringUtil.appendPlaceholders(stringBuilder, relationMap.size());
        stringBuilder.append(")");
        RoomSQLiteQuery nbquery = RoomSQLiteQuery.acquire(stringBuilder.toString(), relationMap.size());
        int _argIndex = 1;
        for (int i = 0; i < relationMap.size(); i++) {
            nbquery.bindLong(_argIndex, relationMap.keyAt(i));
            _argIndex++;
        }

        Cursor _cursor = DBUtil.query((SleepCenterDatabase_Impl) database, nbquery, false);
        try {
            while (_cursor.moveToNext()) {
                Long _tmpKey;
                // Column 4 is the junction's reportId, the fifth item in the SELECT list. A NULL
                // there, or an id with no list in the map, skips the row.
                if (_cursor.isNull(4)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(4);
                }

                if (_tmpKey != null) {
                    ArrayList _factorsCollection = (ArrayList) relationMap.get(_tmpKey);
                    if (_factorsCollection != null) {
                        // Columns 0 to 3 follow the SELECT order title, isSelected, order, id.
                        // isSelected is true for any nonzero value, and a NULL id stays null.
                        Factor factor = new Factor(_cursor.isNull(0) ? null : _cursor.getString(0), _cursor.getInt(1) != 0, _cursor.getInt(2), _cursor.isNull(3) ? null : Integer.valueOf(_cursor.getInt(3)));
                        _factorsCollection.add(factor);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Leaves every field null, so database and the adapters must be set before loadFactors,
     * SessionQuery or WriteTask use this instance.
     */
    public ReportDao() {}
}
