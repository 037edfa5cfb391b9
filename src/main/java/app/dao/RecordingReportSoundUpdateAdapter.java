/*
 * Binds a Recording, Report or Sound into a Room UPDATE that rewrites every column of one row and
 * finds that row by the entity's own id. createQuery picks the table from kind. bind fills the SET
 * values in the same order and with the same conversions as the insert adapter, then binds the id
 * once more for the WHERE clause. kind and dao are fixed at construction and must match the entity
 * type, because bind casts both.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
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
 * kind 0 updates Recording, 1 updates Report, and any other value updates Sound. The dao is cast
 * to RecordingDao_Impl, ReportDao or SoundDao_Impl in the same order, and a mismatched dao makes
 * bind throw ClassCastException.
 */
public final class RecordingReportSoundUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;
    public final Object dao;

    public RecordingReportSoundUpdateAdapter(Object obj, SleepCenterDatabase_Impl sleepCenterDatabase_Impl, int kind) {
        super(sleepCenterDatabase_Impl);
        this.kind = kind;
        this.dao = obj;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Every column is SET, id included. Since position 12 gets the same id as position
                // 1, the key of the matched row never changes. OR ABORT stops the statement on a
                // constraint clash.
                return "UPDATE OR ABORT `Recording` SET `id` = ?,`startTime` = ?,`stopTime` = ?,`audioFilePath` = ?,`name` = ?,`isFavorite` = ?,`waveformData` = ?,`peakValue` = ?,`reportId` = ?,`isLocked` = ?,`trashedAt` = ? WHERE `id` = ?";
            case 1:
                // This is unlike the Report insert, which uses OR REPLACE: an update that breaks a
                // constraint aborts instead of replacing another row.
                return "UPDATE OR ABORT `Report` SET `id` = ?,`startTime` = ?,`stopTime` = ?,`activationDelayMillis` = ?,`snoringTimeMillis` = ?,`snoringEvents` = ?,`wakeUpMood` = ?,`notes` = ?,`noiseRmsData` = ?,`torreFenDurationMillis` = ?,`trashedAt` = ? WHERE `id` = ?";
            default:
                // This has nine placeholders: eight SET values ending with id, then the WHERE id.
                return "UPDATE OR ABORT `Sound` SET `type` = ?,`title` = ?,`volume` = ?,`uri` = ?,`category` = ?,`volumeMultiplier` = ?,`isSelected` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Its value stays 1 unless isFavorite or isSelected is false; only one case runs per call.
        int flagValue = 1;
        switch (this.kind) {
            case 0:
                Recording recording = (Recording) obj;
                // No nullif applies here, so an id of 0 targets a row whose key is 0. If no such
                // row exists, Room's handle reports 0 rows changed.
                statement.bindLong(1, recording.id);
                Object converters = ((RecordingDao_Impl) this.dao).converters;
                // timeToString may return null, so each time column binds SQL NULL in that case.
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
                // Gson.toJson always yields a string, even the text null for a null list, so
                // column 7 never gets SQL NULL.
                String waveformJson = new Gson().toJson(waveformData);
                statement.bindString(7, waveformJson);
                statement.bindDouble(8, recording.peakValue);
                // When reportId is null, NULL is stored, which leaves the Recording linked to no
                // Report.
                Long reportId = recording.reportId;
                if (reportId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, reportId.longValue());
                }
                statement.bindLong(10, recording.isLocked ? 1L : 0L);
                String trashedAt = Converters.timeToString(recording.trashedAt);
                if (trashedAt == null) {
                    // Unlike the insert adapter, these branches do not return, because the WHERE
                    // id still has to be bound after them.
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, trashedAt);
                }
                // Position 12 is the WHERE id and reuses recording.id. For example, a Recording
                // with id 7 sets id = 7 and changes only row 7.
                statement.bindLong(12, recording.id);
                return;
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
                // wakeUpMood must not be null, because name() is called on it directly. The enum
                // constant's name is the stored value.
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
                } else {
                    statement.bindString(11, reportTrashedAt);
                }
                // This binds the WHERE id for Report, which is always equal to the SET id at
                // position 1.
                statement.bindLong(12, report.id);
                return;
            default:
                Sound sound = (Sound) obj;
                SoundType type = sound.type;
                SoundDao_Impl soundDao = (SoundDao_Impl) this.dao;
                // The type is turned into text by SoundDao_Impl.soundTypeToString, with this dao
                // passed in.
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
                // A null id binds NULL for both the SET at 8 and the WHERE at 9. Since id = NULL
                // is never true in SQL, such a Sound matches no row and nothing is updated.
                Integer id = sound.id;
                if (id == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, id.intValue());
                }
                // the id is bound again for the WHERE clause
                if (id == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindLong(9, id.intValue());
                    return;
                }
        }
    }
}
