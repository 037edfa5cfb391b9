/*
 * Turns a Recording, Report or Sound into the values of one Room insert statement. createQuery
 * gives the SQL for the table that kind selects, and bind fills its placeholders in column order.
 * Along the way it converts times through Converters, lists to JSON with Gson, and booleans to 1
 * or 0. Room's insertion adapter takes the SQL from createQuery and calls bind once for each
 * entity, so kind and dao must agree with every entity passed in.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.Converters;

import com.google.gson.Gson;
import app.maintenance.WakeUpMood;
import app.sleep.entity.Recording;
import app.sleep.entity.Report;
import app.sleep.entity.Sound;
import app.sleep.entity.SoundType;

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl;

import java.util.List;

/**
 * Binds one entity into an insert statement; kind picks the table: 0 Recording, 1 Report, any
 * other value Sound. dao must be the matching RecordingDao_Impl, ReportDao or SoundDao_Impl, or
 * the cast in e throws ClassCastException.
 */
public final class RecordingReportSoundInsertAdapter extends EntityInsertionAdapter {
    /**
     * This is fixed for the adapter's life, and both createQuery and bind switch on it, so the SQL
     * and the bound columns always come from the same table.
     */
    public final int kind;
    /**
     * It is read only through casts in bind: for Sound it is passed to soundTypeToString, and for
     * the other two only its converters field is read.
     */
    public final Object dao;

    public RecordingReportSoundInsertAdapter(Object obj, SleepCenterDatabase_Impl sleepCenterDatabase_Impl, int kind) {
        super(sleepCenterDatabase_Impl);
        this.kind = kind;
        this.dao = obj;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL, so the database picks the key when the
                // column is an integer primary key. OR ABORT makes a clash with an existing key
                // fail the insert.
                return "INSERT OR ABORT INTO `Recording` (`id`,`startTime`,`stopTime`,`audioFilePath`,`name`,`isFavorite`,`waveformData`,`peakValue`,`reportId`,`isLocked`,`trashedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // Unlike the other two tables, OR REPLACE lets a Report whose id already exists
                // overwrite that row instead of failing.
                return "INSERT OR REPLACE INTO `Report` (`id`,`startTime`,`stopTime`,`activationDelayMillis`,`snoringTimeMillis`,`snoringEvents`,`wakeUpMood`,`notes`,`noiseRmsData`,`torreFenDurationMillis`,`trashedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            default:
                // There is no nullif here: id is bound as given in the last position, so an id of
                // 0 is stored as 0.
                return "INSERT OR ABORT INTO `Sound` (`type`,`title`,`volume`,`uri`,`category`,`volumeMultiplier`,`isSelected`,`id`) VALUES (?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The isFavorite and isSelected bindings share this value, which stays 1 unless the flag
        // is false; only one case runs per call, so it never carries over.
        int flagValue = 1;
        switch (this.kind) {
            case 0:
                Recording recording = (Recording) obj;
                statement.bindLong(1, recording.id);
                Object converters = ((RecordingDao_Impl) this.dao).converters;
                // timeToString may return null, so each time column binds SQL NULL in that case
                // instead of a string.
                String startTime = Converters.timeToString(recording.startTime);
                if (startTime == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, startTime);
                }
                String stopTime = Converters.timeToString(recording.stopTime);
                if (stopTime == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, stopTime);
                }
                String audioFilePath = recording.audioFilePath;
                if (audioFilePath == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, audioFilePath);
                }
                String name = recording.name;
                if (name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, name);
                }
                if (!recording.isFavorite) {
                    flagValue = 0;
                }
                statement.bindLong(6, flagValue);
                List waveformData = recording.waveformData;
                // Gson.toJson returns a string even for a null list (the text null), so column 7
                // never gets SQL NULL; an empty list is stored as [].
                String waveformJson = new Gson().toJson(waveformData);
                statement.bindString(7, waveformJson);
                statement.bindDouble(8, recording.peakValue);
                // Because reportId is a boxed Long, a Recording with no Report stores NULL in
                // column 9.
                Long reportId = recording.reportId;
                if (reportId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, reportId.longValue());
                }
                statement.bindLong(10, recording.isLocked ? 1L : 0L);
                String trashedAt = Converters.timeToString(recording.trashedAt);
                if (trashedAt == null) {
                    statement.bindNull(11);
                    // Every case has to end in return because the switch has no break; otherwise
                    // Recording binding would fall through into the Report cast.
                    return;
                } else {
                    statement.bindString(11, trashedAt);
                    return;
                }
            case 1:
                Report report = (Report) obj;
                statement.bindLong(1, report.id);
                Object reportConverters = ((ReportDao) this.dao).converters;
                String reportStartTime = Converters.timeToString(report.startTime);
                if (reportStartTime == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, reportStartTime);
                }
                String reportStopTime = Converters.timeToString(report.stopTime);
                if (reportStopTime == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, reportStopTime);
                }
                statement.bindLong(4, report.activationDelayMillis);
                statement.bindLong(5, report.snoringTimeMillis);
                List snoringEvents = report.snoringEvents;
                String snoringEventsJson = new Gson().toJson(snoringEvents);
                statement.bindString(6, snoringEventsJson);
                // wakeUpMood must not be null, because name() is called on it directly. The stored
                // text is the enum constant's name, so renaming a constant changes what gets
                // written.
                WakeUpMood wakeUpMood = report.wakeUpMood;
                String moodName = wakeUpMood.name();
                if (moodName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, moodName);
                }
                String notes = report.notes;
                if (notes == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, notes);
                }
                statement.bindString(9, Converters.noiseDataToString(report.noiseRmsData));
                statement.bindLong(10, report.torreFenDurationMillis);
                String reportTrashedAt = Converters.timeToString(report.trashedAt);
                if (reportTrashedAt == null) {
                    statement.bindNull(11);
                    return;
                } else {
                    statement.bindString(11, reportTrashedAt);
                    return;
                }
            default:
                Sound sound = (Sound) obj;
                SoundType type = sound.type;
                SoundDao_Impl soundDao = (SoundDao_Impl) this.dao;
                // The Sound type becomes text through SoundDao_Impl.soundTypeToString, with the
                // dao instance passed in.
                statement.bindString(1, SoundDao_Impl.soundTypeToString(soundDao, type));
                String title = sound.title;
                if (title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, title);
                }
                statement.bindDouble(3, sound.volume);
                String uri = sound.uri;
                if (uri == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, uri);
                }
                String category = sound.category;
                if (category == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, category);
                }
                statement.bindDouble(6, sound.volumeMultiplier);
                if (!sound.isSelected) {
                    flagValue = 0;
                }
                statement.bindLong(7, flagValue);
                // When id is null, NULL is bound at position 8, the last placeholder.
                Integer id = sound.id;
                if (id == null) {
                    statement.bindNull(8);
                    return;
                } else {
                    statement.bindLong(8, id.intValue());
                    return;
                }
        }
    }
}
