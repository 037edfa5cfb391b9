/*
 * Coroutine body that runs the capture loop started by Recorder.start until isRunning is cleared
 * or its Job is cancelled. Each pass reads one frame into the next slot of Recorder.buffers,
 * appends it to the circular history and computes its RMS level. That level and frame go to a
 * throttled amplitude listener, an attached resampling recorder, the sleep monitor's recording
 * decision and per-minute noise report, and the snore detector's job channel. The recording
 * decision starts a recorder with a pre-roll taken from the history or resumes a paused one. It
 * pauses the recorder after 5 s of quiet and saves after 30 s.
 */
package app.audio;

import app.media.AppUtils;
import app.maintenance.RecordingState;
import app.maintenance.SleepMonitor;
import app.maintenance.SoundDurationSaver;
import app.settings.flow.RecordingType;
import app.settings.flow.SettingsRepository;
import app.sleep.entity.NoiseSample;
import app.sleep.entity.Report;

import android.media.AudioRecord;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ChannelsKt;

import timber.log.Timber;

import time.DurationUtils;

@SuppressWarnings("Convert2Lambda")
public final class RecordingLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Time in ms of the last amplitude callback, shared by reference with Recorder.start.
     */
    public final Ref.LongRef meter;
    public Object scope;

    public RecordingLoop(Ref.LongRef meter, Continuation completion) {
        super(2, completion);
        this.meter = meter;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Each coroutine start gets a fresh instance carrying the shared meter, plus the scope
        // whose Job the loop polls.
        RecordingLoop clone = new RecordingLoop(meter, completion);
        clone.scope = scope;
        return clone;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RecordingLoop loop = (RecordingLoop) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension points, so running it here occupies an IO thread for the
        // whole capture session.
        loop.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        AudioRecord audioRecord = Recorder.audioRecord;
        if (audioRecord != null) {
            audioRecord.startRecording();
        }

        while (Recorder.isRunning) {
            Job job = (Job) scope.getCoroutineContext().get(Job.Key);
            // Cancelling the launched Job ends the loop at the next frame even while isRunning is
            // still true.
            if (job != null ? !job.isActive() : false) {
                break;
            }

            // Round-robin slot: with bufferCount 2996, index 2995 wraps to 0.
            ++Recorder.writeIndex;
            if (Recorder.writeIndex >= Recorder.bufferCount) {
                Recorder.writeIndex = 0;
            }

            float[] buffer = Recorder.buffers.get(Recorder.writeIndex);
            AudioRecord record = Recorder.audioRecord;
            int bytesRead = record != null ? record.read(buffer, 0, Recorder.frameSize, 0) : 0;

            // Empty or failed reads skip every consumer, but the slot index has already advanced.
            if (bytesRead <= 0) {
                continue;
            }

            ReentrantLock lock = Recorder.bufferLock;
            lock.lock();
            // Stores references to the shared frames, not copies; the history is capped at
            // bufferCount entries by dropping the oldest.
            Recorder.circularBuffers.add(buffer);
            if (Recorder.circularBuffers.size() > Recorder.bufferCount) {
                Recorder.circularBuffers.remove(0);
            }

            lock.unlock();
            float sum = 0f;

            for (int sampleIndex = 0; sampleIndex < buffer.length; ++sampleIndex) {
                float sampleValue = buffer[sampleIndex];
                sum += sampleValue * sampleValue;
            }
            // Square root of the mean square: samples 0.3 and -0.4 give sqrt((0.09 + 0.16) / 2) ≈
            // 0.354.
            float rms = (float) Math.sqrt(((double) (sum / (float) buffer.length)));
            long now = System.currentTimeMillis();
            // At most one amplitude callback per 40 ms; the timestamp moves whenever 40 ms have
            // passed, even with no listener set.
            if ((double) (now - this.meter.element) >= 40.0) {
                AmplitudeListener levelListener = Recorder.levelListener;
                if (levelListener != null) {
                    levelListener.onAmplitude(rms);
                }

                this.meter.element = now;
            }

            AudioRecorder resampler = Recorder.resampler;
            if (resampler != null) {
                // Output length scales by the ratio, rounded up: 883 samples at ratio 0.5 give
                // ceil(441.5) = 442.
                int outLength = MathKt.roundToInt(Math.ceil(buffer.length * resampler.sampleRateRatio));
                float[] outBuffer = new float[outLength];
                resampler.resampler.resample(resampler.sampleRateRatio, buffer, buffer.length, outBuffer, outLength);
                ReentrantLock resamplerLock = resampler.lock;
                resamplerLock.lock();
                // Appended under the recorder's lock; while its pending list is null, the chunk is
                // dropped.
                ArrayList pending = resampler.pendingSamples;
                if (pending != null) {
                    pending.add(outBuffer);
                }

                resamplerLock.unlock();
                resampler.startCapture();
            }

            SleepMonitor sessionRecorder = Recorder.sessionRecorder;
            // Recording decisions, the noise report and auto-save only run while the monitor is in
            // the MONITORING state.
            if (sessionRecorder != null && sessionRecorder.stateFlow.current.getValue() == RecordingState.MONITORING) {
                SettingsRepository settings = sessionRecorder.settings;
                // The start, pause and save decision is skipped unless useRecordingState is true;
                // the noise report below still runs.
                if ((Boolean) settings.useRecordingState.getValue()) {
                    LocalDateTime currentTime = LocalDateTime.now();
                    // Default pre-roll of 1.5 s, extended in some of the cases below.
                    long timeout = DurationKt.toDuration(1.5, DurationUnit.SECONDS);
                    boolean doRecord;
                    // Ordinal 0 records around detected events, ordinal 1 records while the level
                    // exceeds the sensitivity setting, and any other type never records.
                    switch (((RecordingType) settings.recordingTypeState.getValue()).ordinal()) {
                        case 0:
                            // awaitingSave takes priority; with a snoring episode, the pre-roll
                            // grows by the elapsed session time minus the episode's id value.
                            if (sessionRecorder.awaitingSave) {
                                doRecord = true;

                                SnoreDetector detector = Recorder.activeRecorder;
                                NoiseSample episode = detector != null ? detector.snoringEpisode : null;
                                if (episode != null) {
                                    timeout = DurationUtils.plus(timeout,
                                            DurationUtils.minus(DurationUtils.minus(DurationKt.toDuration(System.currentTimeMillis(), DurationUnit.MILLISECONDS),
                                            sessionRecorder.getStartTime()), episode.id));
                                }
                            } else if ((Boolean) settings.recordOnlySnoringState.getValue()) {
                                // With no save awaited, recordOnlySnoringState blocks recording
                                // here.
                                doRecord = false;
                            } else if (sessionRecorder.running) {
                                // Noise flagged by running extends the pre-roll by
                                // SnoreDetector.NOISE_TIMEOUT.
                                doRecord = true;
                                timeout = DurationUtils.plus(timeout, SnoreDetector.NOISE_TIMEOUT);
                            } else {
                                doRecord = false;
                            }
                            break;
                        case 1:
                            doRecord = rms > ((Number) settings.recordingSensitivityState.getValue()).floatValue();
                            break;
                        default:
                            doRecord = false;
                            break;
                    }

                    AudioRecorder recorder = sessionRecorder.recordingBuffer;
                    if (doRecord) {
                        String reportDirectory = sessionRecorder.reportDirectory;
                        // A null pendingTime means no recording is in progress; a new one starts
                        // only if a report directory is set.
                        if (sessionRecorder.pendingTime == null) {
                            if (reportDirectory != null) {
                                Timber.i("Recorder starting");
                                // A recorder still flagged as recording is stopped before its
                                // state is reset.
                                if ((Boolean) recorder.recordingFlow.getValue()) {
                                    recorder.stopRecording();
                                }

                                ReentrantLock recorderLock = recorder.lock;
                                recorderLock.lock();
                                // The start time is backdated by the pre-roll: a 1.5 s timeout
                                // makes the recording begin 1.5 s before now, matching the history
                                // copied below.
                                recorder.startTime = LocalDateTime.now().minusNanos(DurationUtils.inWholeNanoseconds(timeout));
                                recorder.pendingSamples = new ArrayList();
                                recorderLock.unlock();
                                RecorderTask recTask = new RecorderTask(recorder, 0, reportDirectory);
                                recorder.taskQueue.enqueue(recTask);
                                // Only one recorder may be attached as resampler; if one already
                                // is, the start is logged and nothing is copied or attached.
                                if (Recorder.resampler == null) {
                                    // Pre-roll: the most recent buffers covering the timeout
                                    List list;
                                    if (Recorder.circularBuffers.isEmpty()) {
                                        list = new ArrayList();
                                    } else {
                                        lock.lock();

                                        // Pre-roll size is timeout divided by seconds per frame,
                                        // capped at the history size: 1.5 s with 883-sample frames
                                        // (about 0.02 s each) needs 74 frames.
                                        double secondsPerBuffer = ((float[]) CollectionsKt.last(Recorder.circularBuffers)).length / 44100.0;
                                        int neededBuffers = (int) Math.min(DurationUtils.toDouble(timeout, DurationUnit.SECONDS) / secondsPerBuffer, Recorder.circularBuffers.size());
                                        int fromIndex = Recorder.circularBuffers.size() - neededBuffers;

                                        // The slice is copied to a new list before unlocking so
                                        // later history changes do not alter it; the float arrays
                                        // themselves are still shared.
                                        list = new ArrayList(CollectionsKt.toList(Recorder.circularBuffers.subList(fromIndex, Recorder.circularBuffers.size())));
                                        lock.unlock();
                                    }

                                    ArrayList resampled = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));

                                    // Each pre-roll frame is resampled with the recorder's ratio
                                    // outside the history lock.
                                    for (Object item : list) {
                                        float[] chunk = (float[]) item;
                                        int chunkLength = MathKt.roundToInt(Math.ceil(chunk.length * recorder.sampleRateRatio));
                                        float[] chunkOut = new float[chunkLength];
                                        recorder.resampler.resample(recorder.sampleRateRatio, chunk, chunk.length, chunkOut, chunkLength);
                                        resampled.add(chunkOut);
                                    }
                                    recorderLock.lock();
                                    ArrayList recorderPending = recorder.pendingSamples;
                                    if (recorderPending != null) {
                                        recorderPending.addAll(resampled);
                                    }

                                    recorderLock.unlock();
                                    recorder.startCapture();

                                    // Attached only after the pre-roll is queued, so live frames
                                    // from the resampler branch follow it in order.
                                    Recorder.resampler = recorder;
                                } else {
                                    Timber.e("ERROR: Unable to record with multiple recorders.");
                                }
                            }
                        } else if (recorder.draining) {
                            // A paused (draining) recorder resumes; the flag is rechecked under
                            // its lock.
                            Timber.i("Recorder resuming");
                            recorder.lock.lock();
                            if (recorder.draining) {
                                recorder.draining = false;
                            }

                            recorder.lock.unlock();
                            recorder.startCapture();
                        }

                        // Every recording pass refreshes pendingTime, which the quiet-time checks
                        // measure from.
                        sessionRecorder.pendingTime = LocalDateTime.now();
                    } else {
                        LocalDateTime pendingTime = sessionRecorder.pendingTime;
                        // More than 5 s without a recording pass pauses the recorder; more than 30
                        // s saves with the time the pause began, e.g. 12 s quiet pauses and 31 s
                        // saves.
                        if (pendingTime != null && DurationUtils.toDouble(AppUtils.durationBetween(pendingTime, currentTime), DurationUnit.SECONDS) > 5.0) {
                            if (DurationUtils.toDouble(AppUtils.durationBetween(sessionRecorder.pendingTime, currentTime), DurationUnit.SECONDS) > 30.0) {
                                sessionRecorder.saveRecording(sessionRecorder.lastTime);
                            } else if (!recorder.draining) {
                                Timber.i("Recorder pausing");
                                // Pausing cancels queued tasks, marks the recorder draining and
                                // stores the pause time later passed to saveRecording.
                                recorder.taskQueue.cancel();
                                recorder.lock.lock();
                                if (!recorder.draining) {
                                    recorder.draining = true;
                                }

                                recorder.lock.unlock();
                                sessionRecorder.lastTime = currentTime;
                            }
                        }
                    }

                    // reset
                    sessionRecorder.running = false;
                    // running and awaitingSave are consumed on every frame, so a later frame only
                    // records if they are set again.
                    sessionRecorder.awaitingSave = false;
                }

                Report report = sessionRecorder.currentReport;
                if (report != null) {
                    // Scales the level to the unsigned 16-bit range: 0.5 becomes 32767.
                    short sample = (short) (int) (65535 * rms);
                    LocalDateTime sampleTime = LocalDateTime.now();
                    // One slot per whole minute since the report started, so 150 s gives index 2.
                    // Minutes skipped before an index past the end are filled with zero first.
                    int index = (int) (DurationUtils.toDouble(AppUtils.durationBetween(report.startTime, sampleTime), DurationUnit.SECONDS) / 60);
                    List noiseRmsData = report.noiseRmsData;
                    if (index >= noiseRmsData.size()) {
                        while (noiseRmsData.size() < index) {
                            noiseRmsData.add(UShortBoxing.box((short) 0));
                        }
                        noiseRmsData.add(UShortBoxing.box(sample));
                    } else {
                        // Keep the loudest value per minute (unsigned comparison)
                        int current = UShortBoxing.unbox(noiseRmsData.get(index)) & 0xffff;
                        int value = 0xffff & sample;
                        if (current < value) {
                            noiseRmsData.set(index, UShortBoxing.box(sample));
                        }
                    }
                }

                // Fires while recordingEnabledFlow is false and at least 5 minutes have passed
                // since lastAutoSaveTime. That time is moved when a save is launched.
                if (!(Boolean) sessionRecorder.recordingEnabledFlow.getValue()
                        && DurationUtils.toDouble(AppUtils.durationBetween(sessionRecorder.lastAutoSaveTime, LocalDateTime.now()), DurationUnit.MINUTES) >= 5.0) {
                    // Moving lastAutoSaveTime before the launch keeps the next auto-save at least
                    // 5 minutes away, however long this one runs.
                    sessionRecorder.lastAutoSaveTime = LocalDateTime.now();
                    SoundDurationSaver loader = new SoundDurationSaver(sessionRecorder);
                    // SoundDurationSaver runs on the monitor's own scope, not on this loop's.
                    BuildersKt.launch(sessionRecorder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loader);
                }
            }

            // Snore detection runs on every frame whenever a detector is enabled, regardless of
            // monitor state.
            SnoreDetector sleepRecorder = Recorder.activeRecorder;
            if (sleepRecorder != null && sleepRecorder.enabled) {
                CoroutineDispatcher context = Dispatchers.getDefault();

                // The processor gets a copy of the buffer array, which this loop overwrites again
                // after bufferCount reads.
                AudioChunkProcessor audioChunkProcessor = new AudioChunkProcessor(sleepRecorder, rms, buffer.clone(), null);

                ChunkJobQueue channel = sleepRecorder.tensorBuffer;
                // Created LAZY: the job does not run until something starts or joins it after
                // taking it from the detector's jobs channel.
                Job chunkJob = BuildersKt.launch(channel.scope, context, CoroutineStart.LAZY, audioChunkProcessor);
                // trySendBlocking holds up this capture loop while the channel cannot accept the
                // job.
                ChannelsKt.trySendBlocking(channel.jobs, chunkJob);
            }
        }

        return Unit.INSTANCE;
    }
}
