package app.dao;

import app.converters.Converters;
import app.maintenance.WakeUpMood;
import app.sleep.entity.Recording;
import app.sleep.entity.Report;
import app.sleep.entity.Sound;
import app.sleep.entity.SoundType;

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl;

import java.util.List;

/**
 * Binds one entity into an insert statement; kind picks the table: 0 Recording, 1 Report, any
 * other value Sound. dao must be the matching StartupFlow, ReportDao or RecordingController, or
 * the cast in e throws ClassCastException.
 */
public final class RecordingReportSoundInsertAdapter extends z1.h {
    public final int kind;
    public final Object dao;

    public RecordingReportSoundInsertAdapter(Object obj, SleepCenterDatabase_Impl sleepCenterDatabase_Impl, int kind) {
        super(sleepCenterDatabase_Impl);
        this.kind = kind;
        this.dao = obj;
    }

    @Override
    public final String c() {
        // Recording and Sound inserts abort on a key conflict, but Report uses OR REPLACE, so
        // inserting a Report whose id already exists overwrites that row. nullif(?, 0) binds an id
        // of 0 as NULL so the database picks the key; Sound has no such mapping.
        switch (this.kind) {
            case 0:
                return "INSERT OR ABORT INTO `Recording` (`id`,`startTime`,`stopTime`,`audioFilePath`,`name`,`isFavorite`,`waveformData`,`peakValue`,`reportId`,`isLocked`,`trashedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `Report` (`id`,`startTime`,`stopTime`,`activationDelayMillis`,`snoringTimeMillis`,`snoringEvents`,`wakeUpMood`,`notes`,`noiseRmsData`,`torreFenDurationMillis`,`trashedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `Sound` (`type`,`title`,`volume`,`uri`,`category`,`volumeMultiplier`,`isSelected`,`id`) VALUES (?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void e(E1.i_2 statement, Object obj) {
        // Shared by the isFavorite and isSelected branches: it stays 1 unless the flag is false,
        // so booleans are stored as 1 or 0.
        int flagValue = 1;
        switch (this.kind) {
            case 0:
                Recording recording = (Recording) obj;
                statement.f(1, recording.id);
                Object converters = ((StartupFlow) this.dao).prefs;
                String startTime = Converters.timeToString(recording.startTime);
                // A null value binds SQL NULL rather than a string; every nullable column below
                // follows the same pattern.
                if (startTime == null) {
                    statement.j(2);
                } else {
                    statement.m(startTime, 2);
                }
                String stopTime = Converters.timeToString(recording.stopTime);
                if (stopTime == null) {
                    statement.j(3);
                } else {
                    statement.m(stopTime, 3);
                }
                String audioFilePath = recording.audioFilePath;
                if (audioFilePath == null) {
                    statement.j(4);
                } else {
                    statement.m(audioFilePath, 4);
                }
                String name = recording.name;
                if (name == null) {
                    statement.j(5);
                } else {
                    statement.m(name, 5);
                }
                if (!recording.isFavorite) {
                    flagValue = 0;
                }
                statement.f(6, flagValue);
                List waveformData = recording.waveformData;
                String waveformJson = new V4.n_2().f(waveformData);
                statement.m(waveformJson, 7);
                statement.n(8, recording.peakValue);
                Long reportId = recording.reportId;
                // A recording without a report stores NULL in reportId.
                if (reportId == null) {
                    statement.j(9);
                } else {
                    statement.f(9, reportId.longValue());
                }
                statement.f(10, recording.isLocked ? 1L : 0L);
                String trashedAt = Converters.timeToString(recording.trashedAt);
                // A NULL trashedAt is what the `trashedAt IS NOT NULL` recording query treats as
                // not trashed.
                if (trashedAt == null) {
                    statement.j(11);
                    return;
                } else {
                    statement.m(trashedAt, 11);
                    return;
                }
            case 1:
                Report report = (Report) obj;
                statement.f(1, report.id);
                Object reportConverters = ((ReportDao) this.dao).converters;
                String reportStartTime = Converters.timeToString(report.startTime);
                if (reportStartTime == null) {
                    statement.j(2);
                } else {
                    statement.m(reportStartTime, 2);
                }
                String reportStopTime = Converters.timeToString(report.stopTime);
                if (reportStopTime == null) {
                    statement.j(3);
                } else {
                    statement.m(reportStopTime, 3);
                }
                statement.f(4, report.activationDelayMillis);
                statement.f(5, report.snoringTimeMillis);
                List snoringEvents = report.snoringEvents;
                String snoringEventsJson = new V4.n_2().f(snoringEvents);
                statement.m(snoringEventsJson, 6);
                WakeUpMood wakeUpMood = report.wakeUpMood;
                // The mood is stored by enum constant name, so renaming a WakeUpMood constant
                // changes what is written; a null wakeUpMood throws NullPointerException here.
                String moodName = wakeUpMood.name();
                if (moodName == null) {
                    statement.j(7);
                } else {
                    statement.m(moodName, 7);
                }
                String notes = report.notes;
                if (notes == null) {
                    statement.j(8);
                } else {
                    statement.m(notes, 8);
                }
                statement.m(Converters.noiseDataToString(report.noiseRmsData), 9);
                statement.f(10, report.torreFenDurationMillis);
                String reportTrashedAt = Converters.timeToString(report.trashedAt);
                if (reportTrashedAt == null) {
                    statement.j(11);
                    return;
                } else {
                    statement.m(reportTrashedAt, 11);
                    return;
                }
            default:
                Sound sound = (Sound) obj;
                SoundType type = sound.type;
                RecordingController recordingController = (RecordingController) this.dao;
                // The type column holds whatever soundTypeToString returns for this type.
                statement.m(RecordingController.soundTypeToString(recordingController, type), 1);
                String title = sound.title;
                if (title == null) {
                    statement.j(2);
                } else {
                    statement.m(title, 2);
                }
                statement.n(3, sound.volume);
                String uri = sound.uri;
                if (uri == null) {
                    statement.j(4);
                } else {
                    statement.m(uri, 4);
                }
                String category = sound.category;
                if (category == null) {
                    statement.j(5);
                } else {
                    statement.m(category, 5);
                }
                statement.n(6, sound.volumeMultiplier);
                if (!sound.isSelected) {
                    flagValue = 0;
                }
                statement.f(7, flagValue);
                // Sound ids are bound as given: a null id becomes NULL, while 0 stays 0 because
                // this insert has no nullif.
                Integer id = sound.id;
                if (id == null) {
                    statement.j(8);
                    return;
                } else {
                    statement.f(8, id.intValue());
                    return;
                }
        }
    }
}
