package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.sleep.entity.Sound;
import app.sleep.entity.SoundType;

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The Sound DAO of SleepCenterDatabase. The queries run through ListQuery; the writes use the
 * adapters held here.
 */
public final class SoundDao_Impl {
    public final RoomDatabase owner;
    public final RecordingReportSoundInsertAdapter insertionAdapter;
    public final EntityDeletionAdapter deletionAdapter;
    public final RecordingReportSoundUpdateAdapter updateAdapter;
    /** Deletes the unselected sounds of one type. */
    public final SoundAndRecordingStatement deleteUnselectedStatement;

    public SoundDao_Impl(SleepCenterDatabase_Impl database) {
        this.owner = database;
        this.insertionAdapter = new RecordingReportSoundInsertAdapter(this, database, 2);
        this.deletionAdapter = new EntityDeletionAdapter(database, 5);
        this.updateAdapter = new RecordingReportSoundUpdateAdapter(this, database, 2);
        this.deleteUnselectedStatement = new SoundAndRecordingStatement(database, 1);
    }

    /** The stored form of a sound type is its constant name, which ListQuery maps back. */
    public static String soundTypeToString(SoundDao_Impl dao, SoundType type) {
        return type.name();
    }

    /** All sounds, emitted again whenever the sound table changes. */
    public Flow<List<Sound>> observeSounds() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sound", 0);
        return (Flow) CoroutinesRoom.createFlow(owner, false, new String[]{"sound"}, new ListQuery(this, query, 3));
    }
}
