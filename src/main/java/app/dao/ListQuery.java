/*
 * Runs one prepared Room query on the owner database of a SoundDao_Impl and turns the cursor rows
 * into Java values. The kind number picks both the row mapping and when the statement is released.
 * Kinds 0 and 1 return a list of first-column strings, and kind 2 returns the first row's integer
 * or null. Every other kind returns a list of Sound entities, with columns found by name. Kinds 1
 * and 2 release the statement when call finishes, while kinds 0 and 3 keep it acquired after call
 * and release it in finalize.
 */
package app.dao;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import app.sleep.entity.Sound;
import app.sleep.entity.SoundType;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ListQuery implements Callable<Object> {
    public final SoundDao_Impl controller;
    /**
     * Selects the branch in both call and finalize, so the same number decides the row mapping and
     * the release path. A new value must be handled in both switches or it falls to the default
     * branches.
     */
    public final int kind;
    public final RoomSQLiteQuery statement;

    public ListQuery(SoundDao_Impl recordingController, RoomSQLiteQuery sqlQuery, int i) {
        this.kind = i;
        this.controller = recordingController;
        this.statement = sqlQuery;
    }

    /**
     * For kinds 0 and 3, the statement is returned to Room's pool here rather than in call. Any
     * other kind just runs the normal Object finalization.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            case 3:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        Sound sound;
        Object obj;
        SoundType soundType;
        switch (this.kind) {
            case 0:
                Cursor query = DBUtil.query((SleepCenterDatabase_Impl) this.controller.owner, this.statement, false);
                try {
                    // The list is presized from getCount. A query with no rows yields an empty
                    // list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // A NULL in column 0 becomes a null list element, so the list length
                        // equals the row count.
                        if (query.isNull(0)) {
                            obj = null;
                        } else {
                            obj = query.getString(0);
                        }
                        arrayList.add(obj);
                    }
                    // The cursor is closed on both the normal and the throwing path. The statement
                    // itself is not released here, because kind 0 leaves that to finalize.
                    query.close();
                    return arrayList;
                } catch (Throwable th) {
                    query.close();
                    throw th;
                }
            case 1:
                Cursor query2 = DBUtil.query((SleepCenterDatabase_Impl) this.controller.owner, this.statement, false);
                try {
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        if (query2.isNull(0)) {
                            obj = null;
                        } else {
                            obj = query2.getString(0);
                        }
                        arrayList2.add(obj);
                    }
                    return arrayList2;
                } finally {
                    // Unlike kind 0, kind 1 releases the statement here right after the cursor
                    // closes, whether the mapping returned or threw.
                    query2.close();
                    this.statement.release();
                }
            case 2:
                Cursor query3 = DBUtil.query((SleepCenterDatabase_Impl) this.controller.owner, this.statement, false);
                try {
                    // Only the first row is read. No rows or a NULL first value give null, and
                    // otherwise the integer is boxed: a first row holding 42 returns Integer 42.
                    if (!query3.moveToFirst() || query3.isNull(0)) {
                        obj = null;
                    } else {
                        obj = Integer.valueOf(query3.getInt(0));
                    }
                    return obj;
                } finally {
                    query3.close();
                    this.statement.release();
                }
            default:
                Cursor query4 = DBUtil.query((SleepCenterDatabase_Impl) this.controller.owner, this.statement, false);
                try {
                    // Columns are resolved by name once before the loop, so their order in the
                    // SELECT does not matter. A missing name makes getColumnIndexOrThrow throw
                    // before any row is read, and the cursor is still closed in finally.
                    int s = CursorUtil.getColumnIndexOrThrow(query4, "type");
                    int s2 = CursorUtil.getColumnIndexOrThrow(query4, "title");
                    int s3 = CursorUtil.getColumnIndexOrThrow(query4, "volume");
                    int s4 = CursorUtil.getColumnIndexOrThrow(query4, "uri");
                    int s5 = CursorUtil.getColumnIndexOrThrow(query4, "category");
                    int s6 = CursorUtil.getColumnIndexOrThrow(query4, "volumeMultiplier");
                    int s7 = CursorUtil.getColumnIndexOrThrow(query4, "isSelected");
                    int s8 = CursorUtil.getColumnIndexOrThrow(query4, "id");
                    ArrayList arrayList3 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        String string = query4.getString(s);
                        // The stored type text must match an enum name exactly. "SLEEPY_SOUNDS"
                        // maps to SoundType.SLEEPY_SOUNDS, while any other text, including a
                        // different letter case, aborts the whole read with
                        // IllegalArgumentException.
                        if (string.equals("MUSIC_LIBRARY")) {
                            soundType = SoundType.MUSIC_LIBRARY;
                        } else if (string.equals("SLEEPY_SOUNDS")) {
                            soundType = SoundType.SLEEPY_SOUNDS;
                        } else {
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + string);
                        }
                        // title, uri, category and id keep SQL NULL as null, while volume,
                        // volumeMultiplier and isSelected are read as primitives. isSelected is
                        // true for any nonzero integer, so a stored 2 also counts as selected.
                        sound = new Sound(soundType, query4.isNull(s2) ? null : query4.getString(s2), query4.getFloat(s3), query4.isNull(s4) ? null : query4.getString(s4), query4.isNull(s5) ? null : query4.getString(s5), query4.getFloat(s6), query4.getInt(s7) != 0, query4.isNull(s8) ? null : Integer.valueOf(query4.getInt(s8)));
                        arrayList3.add(sound);
                    }
                    return arrayList3;
                } finally {
                    // Only the cursor is closed here; the statement stays acquired until finalize.
                    query4.close();
                }
        }
    }
}
