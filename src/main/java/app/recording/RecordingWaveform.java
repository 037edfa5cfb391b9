/*
 * Builds a 0-or-1 activity mask, with one slot per waveformData entry, for a recording's window
 * between startOffset and endOffset. The constructor finds the report's samples that fall in that
 * window, then marks the slots each sample covers. Samples that follow each other closely are
 * joined into one marked run. With no report, every slot stays 0.
 */
package app.recording;

import com.google.android.gms.internal.measurement.j1_2;

import I5.Duration;

import I5.DurationUnit;

import app.media.AppUtils;

import app.sleep.entity.NoiseSample;
import app.sleep.entity.Report;

import app.sleep.relation.RecordingWithReport;

import app.util.StringUtil;

import z5.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RecordingWaveform {
    public final RecordingWithReport recording;
    public final long startOffset;
    public final long endOffset;
    public final List waveformData;
    /**
     * Has the same length as waveformData; each element is the Integer 0 or 1.
     */
    public final ArrayList activeSamples;

    public RecordingWaveform(RecordingWithReport recordingWithReport, long startOffset, long endOffset, List waveformData) {
        Intrinsics.e(recordingWithReport, "recordingWithReport");
        Intrinsics.e(waveformData, "waveformData");
        this.recording = recordingWithReport;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.waveformData = waveformData;
        Report report = recordingWithReport.report;
        Iterable sounds = null;
        long startDuration = Duration.k(AppUtils.durationMillis(report != null ? report.startTime : null, recordingWithReport.recording.startTime), startOffset);
        // startDuration and durationFromRange bound the window of the report passed to
        // StringUtil.findSamples; they are built from the report and recording start times and
        // both offsets.
        long durationFromRange = Duration.k(startDuration, Duration.j(endOffset, startOffset));
        if (report != null) {
            sounds = StringUtil.findSamples(report, startDuration, durationFromRange);
        }
        int size = waveformData.size();
        ArrayList result = new ArrayList<>(size);
        // Pre-filled with zeros so that set(i) below can write any index below size.
        for (int s = 0; s < size; s++) {
            result.add(Integer.valueOf(0));
        }
        int v = Duration.v;
        long lastSoundEndTime = j1_2.X(0, DurationUnit.SECONDS);
        if (sounds != null) {
            for (NoiseSample sound : (Iterable<NoiseSample>) sounds) {
                long soundStartTime = Duration.j(sound.id, startDuration);
                long soundEndTime = Duration.j(sound.timeMillis, startDuration);
                DurationUnit seconds = DurationUnit.SECONDS;
                // a gap of more than 20 seconds to the previous sound starts a new marked range
                if (Duration.c(lastSoundEndTime, j1_2.X(0, seconds)) <= 0 || Duration.c(Duration.j(soundStartTime, lastSoundEndTime), j1_2.X(20, seconds)) > 0) {
                    // The anchor moves to this sound's start only when a new run starts; otherwise
                    // it stays at the previous sound's end, so the gap between two close sounds
                    // gets marked too.
                    lastSoundEndTime = soundStartTime;
                }
                double startPosition = Duration.d(Duration.l(size, lastSoundEndTime), Duration.j(endOffset, startOffset));
                double sizeValue = size;
                double startIndexValue = Math.min(startPosition, sizeValue - 1.0);
                // Capped at sizeValue minus startIndexValue so that endIndex never passes the list
                // size.
                double lengthValue = Math.min(Duration.d(Duration.l(size, Duration.k(Duration.j(soundEndTime, lastSoundEndTime), j1_2.X(1, seconds))), Duration.j(endOffset, startOffset)), sizeValue - startIndexValue);
                int startIndex = (int) startIndexValue;
                int endIndex = (int) lengthValue + startIndex;
                for (int i = startIndex; i < endIndex; i++) {
                    // Negative indices are skipped, so a run that starts before the window marks
                    // only the slots inside it.
                    if (i >= 0) {
                        result.set(i, 1);
                    }
                }
                lastSoundEndTime = soundEndTime;
            }
        }
        this.activeSamples = result;
    }
}
