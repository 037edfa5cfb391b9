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
 * Uses the same bindings as the insert adapter for each kind, then binds the entity id once more
 * for the WHERE clause; kind 0 is Recording, 1 is Report, any other value is Sound.
 */
public final class RecordingReportSoundUpdateAdapter extends z1.h {
    public final int kind;
    public final Object dao;

    public RecordingReportSoundUpdateAdapter(Object obj, SleepCenterDatabase_Impl sleepCenterDatabase_Impl, int kind) {
        super(sleepCenterDatabase_Impl);
        this.kind = kind;
        this.dao = obj;
    }

    @Override
    public final String c() {
        // Every column including id is set, and id is set to the same value the WHERE clause
        // matches, so the key never changes. OR ABORT makes a constraint conflict fail the
        // statement, and an id with no row updates nothing.
        switch (this.kind) {
            case 0:
                return "UPDATE OR ABORT `Recording` SET `id` = ?,`startTime` = ?,`stopTime` = ?,`audioFilePath` = ?,`name` = ?,`isFavorite` = ?,`waveformData` = ?,`peakValue` = ?,`reportId` = ?,`isLocked` = ?,`trashedAt` = ? WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `Report` SET `id` = ?,`startTime` = ?,`stopTime` = ?,`activationDelayMillis` = ?,`snoringTimeMillis` = ?,`snoringEvents` = ?,`wakeUpMood` = ?,`notes` = ?,`noiseRmsData` = ?,`torreFenDurationMillis` = ?,`trashedAt` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `Sound` SET `type` = ?,`title` = ?,`volume` = ?,`uri` = ?,`category` = ?,`volumeMultiplier` = ?,`isSelected` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void e(E1.i_2 statement, Object obj) {
        // Stays 1 unless isFavorite or isSelected is false, so the flag is stored as 1 or 0.
        int flagValue = 1;
        switch (this.kind) {
            case 0:
                Recording recording = (Recording) obj;
                statement.f(1, recording.id);
                Object converters = ((StartupFlow) this.dao).prefs;
                String startTime = Converters.timeToString(recording.startTime);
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
                if (reportId == null) {
                    statement.j(9);
                } else {
                    statement.f(9, reportId.longValue());
                }
                // isLocked is stored as 1 or 0, like isFavorite.
                statement.f(10, recording.isLocked ? 1L : 0L);
                String trashedAt = Converters.timeToString(recording.trashedAt);
                if (trashedAt == null) {
                    statement.j(11);
                } else {
                    statement.m(trashedAt, 11);
                }
                // Feeds WHERE `id` = ?; because it equals placeholder 1, the row keeps its key.
                statement.f(12, recording.id);
                return;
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
                // The mood is stored by enum constant name; a null wakeUpMood throws
                // NullPointerException here.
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
                } else {
                    statement.m(reportTrashedAt, 11);
                }
                // Feeds WHERE `id` = ?; because it equals placeholder 1, the row keeps its key.
                statement.f(12, report.id);
                return;
            default:
                Sound sound = (Sound) obj;
                SoundType type = sound.type;
                RecordingController recordingController = (RecordingController) this.dao;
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
                Integer id = sound.id;
                if (id == null) {
                    statement.j(8);
                } else {
                    statement.f(8, id.intValue());
                }
                // the id is bound again for the WHERE clause
                if (id == null) {
                    // With a null id the WHERE clause becomes id = NULL, which matches no row, so
                    // nothing is updated.
                    statement.j(9);
                    return;
                } else {
                    statement.f(9, id.intValue());
                    return;
                }
        }
    }
}
