package app.audio;

import app.media.AppUtils;
import app.maintenance.ProfileLoader;
import app.maintenance.RecordingState;
import app.maintenance.SleepMonitor;
import app.settings.flow.RecordingType;
import app.settings.flow.SettingsRepository;
import app.sleep.entity.NoiseSample;
import app.sleep.entity.Report;

import J5.B_2;
import J5.J_2;
import J5.a0_2;
import J5.p0_2;
import J5.y_2;
import J5.z_2;

import M5.d0_2;

import android.media.AudioRecord;

import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.j1_2;

import j$.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Capture loop launched from Recorder.start. It reads microphone buffers until Recorder.isRunning
 * is cleared, then feeds the level listener, any attached recorder, the session report and the
 * snore detector.
 */
@SuppressWarnings("Convert2Lambda")
public final class RecordingLoop extends r5.g_2 implements y5.p_2 {
    public final z5.m_2 meter;
    public Object scope;

    public RecordingLoop(z5.m_2 meter, p5.d_2 completion) {
        super(2, completion);
        this.meter = meter;
    }

    @Override
    public final p5.d_2 b(Object scope, p5.d_2 completion) {
        // A fresh instance per call keeps scope tied to one run; the meter object is shared with
        // the instance it came from.
        RecordingLoop clone = new RecordingLoop(meter, completion);
        clone.scope = scope;
        return clone;
    }

    @Override
    public final Object l(Object scope, Object completion) {
        RecordingLoop loop = (RecordingLoop) b((z_2) scope, (p5.d_2) completion);
        l5.m_2 unit = l5.m_2.a;
        loop.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        b3.a_2.f0(result);
        z_2 scope = (z_2) this.scope;
        AudioRecord audioRecord = Recorder.audioRecord;
        // Recording starts once, before the loop. With a null recorder every read below gives 0,
        // so the loop spins without output until stopped.
        if (audioRecord != null) {
            audioRecord.startRecording();
        }

        while (Recorder.isRunning) {
            a0_2 job = (a0_2) scope.k().l(y_2.t);
            // With no job in the scope the loop is not stopped here; only a job that reports false
            // ends it early.
            if (job != null ? !job.a() : false) {
                break;
            }

            // writeIndex starts at -1, so the first read fills buffers[0]. An empty or failed read
            // still advances it.
            ++Recorder.writeIndex;
            if (Recorder.writeIndex >= Recorder.bufferCount) {
                Recorder.writeIndex = 0;
            }

            // These arrays are reused. After bufferCount reads the same array is filled again,
            // even while older references to it sit in circularBuffers or in work handed off
            // below.
            float[] buffer = Recorder.buffers.get(Recorder.writeIndex);
            AudioRecord record = Recorder.audioRecord;
            int bytesRead = record != null ? record.read(buffer, 0, Recorder.frameSize, 0) : 0;

            // A zero or negative return (no data or an error code) skips the rest of the pass.
            if (bytesRead <= 0) {
                continue;
            }

            ReentrantLock lock = Recorder.bufferLock;
            lock.lock();
            Recorder.circularBuffers.add(buffer);
            // Keeps at most bufferCount entries by dropping the oldest from the front.
            if (Recorder.circularBuffers.size() > Recorder.bufferCount) {
                Recorder.circularBuffers.remove(0);
            }

            lock.unlock();
            float sum = 0f;

            for (int sampleIndex = 0; sampleIndex < buffer.length; ++sampleIndex) {
                float sampleValue = buffer[sampleIndex];
                sum += sampleValue * sampleValue;
            }
            // Root mean square over the whole array of frameSize values. Example: samples 0.5,
            // -0.5, 0.5, -0.5 give sqrt(0.25) = 0.5.
            float rms = (float) Math.sqrt(((double) (sum / (float) buffer.length)));
            long now = System.currentTimeMillis();
            // Limits listener calls to one per 40 ms, so at most 25 per second however short the
            // buffers are.
            if ((double) (now - this.meter.s) >= 40.0) {
                AmplitudeListener levelListener = Recorder.levelListener;
                if (levelListener != null) {
                    levelListener.onAmplitude(rms);
                }

                this.meter.s = now;
            }

            AudioRecorder resampler = Recorder.resampler;
            if (resampler != null) {
                // Output length is rounded up. Example: 1000 samples at a ratio of 0.3333 give
                // ceil(333.3) = 334 slots.
                int outLength = a.a_2.F(Math.ceil(buffer.length * resampler.sampleRateRatio));
                float[] outBuffer = new float[outLength];
                resampler.resampler.resample(resampler.sampleRateRatio, buffer, buffer.length, outBuffer, outLength);
                ReentrantLock resamplerLock = resampler.lock;
                resamplerLock.lock();
                // If pendingSamples is null the resampled block is dropped, though startCapture is
                // still called.
                ArrayList pending = resampler.pendingSamples;
                if (pending != null) {
                    pending.add(outBuffer);
                }

                resamplerLock.unlock();
                resampler.startCapture();
            }

            SleepMonitor sessionRecorder = Recorder.sessionRecorder;
            if (sessionRecorder != null && ((d0_2) sessionRecorder.stateFlow.t).k() == RecordingState.MONITORING) {
                SettingsRepository settings = sessionRecorder.settings;
                if ((Boolean) ((d0_2) settings.useRecordingFlow.s).k()) {
                    LocalDateTime currentTime = LocalDateTime.now();
                    // Lead time for a new recording, 1.5 s by default; the first type's branches
                    // below may change it.
                    long timeout = j1_2.W(1.5, I5.c_2.SECONDS);
                    boolean doRecord;
                    // Branches are chosen by ordinal, so reordering RecordingType's constants
                    // changes which rule applies.
                    switch (((RecordingType) ((d0_2) settings.recordingTypeFlow.s).k()).ordinal()) {
                        // awaitingSave and running are cleared at the end of every pass, so each
                        // one triggers only the buffer right after it was set.
                        case 0:
                            if (sessionRecorder.awaitingSave) {
                                doRecord = true;

                                SnoreDetector detector = Recorder.activeRecorder;
                                NoiseSample episode = detector != null ? detector.snoringEpisode : null;
                                if (episode != null) {
                                    timeout = I5.a_2.k(timeout,
                                            I5.a_2.j(I5.a_2.j(j1_2.Y(System.currentTimeMillis(), I5.c_2.MILLISECONDS),
                                            sessionRecorder.startTime), episode.id));
                                }
                            } else if ((Boolean) ((d0_2) settings.recordOnlySnoringFlow.s).k()) {
                                doRecord = false;
                            } else if (sessionRecorder.running) {
                                doRecord = true;
                                timeout = I5.a_2.k(timeout, SnoreDetector.NOISE_TIMEOUT);
                            } else {
                                doRecord = false;
                            }
                            break;
                        case 1:
                            // Second type: records whenever the level exceeds the sensitivity
                            // setting.
                            doRecord = rms > ((Number) ((d0_2) settings.recordingSensitivityFlow.s).k()).floatValue();
                            break;
                        default:
                            doRecord = false;
                            break;
                    }

                    AudioRecorder recorder = sessionRecorder.recordingBuffer;
                    if (doRecord) {
                        String reportDirectory = sessionRecorder.reportDirectory;
                        // A null pendingTime starts a new recording. A set one only resumes a
                        // recorder that is draining.
                        if (sessionRecorder.pendingTime == null) {
                            if (reportDirectory != null) {
                                M6.c_2.b("Recorder starting");
                                // A recorder that still reports an active recording is stopped
                                // before it is reused.
                                if ((Boolean) ((d0_2) recorder.recordingFlow.s).k()) {
                                    recorder.stopRecording();
                                }

                                ReentrantLock recorderLock = recorder.lock;
                                recorderLock.lock();
                                // Backdates the start by the lead time to match the pre-roll audio
                                // prepended below.
                                recorder.startTime = LocalDateTime.now().minusNanos(I5.a_2.g(timeout));
                                recorder.pendingSamples = new ArrayList();
                                recorderLock.unlock();
                                RecorderTask recTask = new RecorderTask(recorder, 0, reportDirectory);
                                recorder.taskQueue.enqueue(recTask);
                                // The pre-roll is queued before Recorder.resampler is set, so live
                                // buffers from the next pass land after it. This pass's buffer is
                                // already the newest ring entry and is not added twice.
                                if (Recorder.resampler == null) {
                                    // Pre-roll: the most recent buffers covering the timeout
                                    List list;
                                    if (Recorder.circularBuffers.isEmpty()) {
                                        list = new ArrayList();
                                    } else {
                                        lock.lock();

                                        // Every array is frameSize long, so one gives the span of
                                        // each. Example: 1024 values last 1024 / 44100 ≈ 0.0232 s,
                                        // so a 1.5 s lead time needs about 64 buffers, capped at
                                        // the ring size.
                                        double secondsPerBuffer = ((float[]) m5.i_2.z0(Recorder.circularBuffers)).length / 44100.0;
                                        int neededBuffers = (int) Math.min(I5.a_2.m(timeout, I5.c_2.SECONDS) / secondsPerBuffer, Recorder.circularBuffers.size());
                                        // Never negative, because neededBuffers is capped at the
                                        // ring size.
                                        int fromIndex = Recorder.circularBuffers.size() - neededBuffers;

                                        list = new ArrayList(m5.i_2.J0(Recorder.circularBuffers.subList(fromIndex, Recorder.circularBuffers.size())));
                                        // Resampling after unlocking works on the ring's own
                                        // arrays. This loop's read is what refills them, and it
                                        // cannot run until this block ends.
                                        lock.unlock();
                                    }

                                    ArrayList resampled = new ArrayList(m5.k_2.n0(list, 10));

                                    for (Object item : list) {
                                        float[] chunk = (float[]) item;
                                        int chunkLength = a.a_2.F(Math.ceil(chunk.length * recorder.sampleRateRatio));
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

                                    Recorder.resampler = recorder;
                                } else {
                                    // Only one recorder can take the live feed at a time.
                                    M6.c_2.a("ERROR: Unable to record with multiple recorders.");
                                }
                            }
                        } else if (recorder.draining) {
                            // Resume: clear draining under the lock, rechecking it there, then
                            // restart capture.
                            M6.c_2.b("Recorder resuming");
                            recorder.lock.lock();
                            if (recorder.draining) {
                                recorder.draining = false;
                            }

                            recorder.lock.unlock();
                            recorder.startCapture();
                        }

                        // Refreshed on every triggering buffer, so it marks the last time
                        // recording was wanted. The pause and save timers below count from it.
                        sessionRecorder.pendingTime = LocalDateTime.now();
                    } else {
                        LocalDateTime pendingTime = sessionRecorder.pendingTime;
                        // With the last trigger at t = 10 s, the first quiet buffer after t = 15 s
                        // pauses the recorder. After t = 40 s the recording is saved up to
                        // lastTime.
                        if (pendingTime != null && I5.a_2.m(AppUtils.durationMillis(pendingTime, currentTime), I5.c_2.SECONDS) > 5.0) {
                            if (I5.a_2.m(AppUtils.durationMillis(sessionRecorder.pendingTime, currentTime), I5.c_2.SECONDS) > 30.0) {
                                sessionRecorder.saveRecording(sessionRecorder.lastTime);
                            } else if (!recorder.draining) {
                                M6.c_2.b("Recorder pausing");
                                recorder.taskQueue.cancel();
                                recorder.lock.lock();
                                // Checked again under the lock, as in the resume path.
                                if (!recorder.draining) {
                                    recorder.draining = true;
                                }

                                recorder.lock.unlock();
                                // Marks when the pause began; saveRecording receives it once the
                                // 30 s limit passes.
                                sessionRecorder.lastTime = currentTime;
                            }
                        }
                    }

                    // reset
                    sessionRecorder.running = false;
                    sessionRecorder.awaitingSave = false;
                }

                Report report = sessionRecorder.currentReport;
                if (report != null) {
                    // An rms of 0..1 maps to 0..65535, stored as the raw 16 bits of a short.
                    // Values over 32767 read back negative: 0.6 gives 39321, stored as -26215.
                    // Levels above 1 wrap around.
                    short sample = (short) (int) (65535 * rms);
                    LocalDateTime sampleTime = LocalDateTime.now();
                    // One slot per whole minute since the report started, so 150 s gives index 2.
                    // Any index at or past the end appends one entry.
                    int index = (int) (I5.a_2.m(AppUtils.durationMillis(report.startTime, sampleTime), I5.c_2.SECONDS) / 60);
                    List noiseRmsData = report.noiseRmsData;
                    if (index >= noiseRmsData.size()) {
                        noiseRmsData.add(new l5.l_2(sample));
                    } else {
                        // Keep the loudest value per minute (unsigned comparison)
                        int current = ((l5.l_2) noiseRmsData.get(index)).s & 0xffff;
                        int value = 0xffff & sample;
                        if (current < value) {
                            noiseRmsData.set(index, new l5.l_2(sample));
                        }
                    }
                }

                // Fires while recordingEnabledFlow is false and at least 5 minutes have passed
                // since lastAutoSaveTime. It repeats on every buffer until that time moves.
                if (!(Boolean) ((d0_2) sessionRecorder.recordingEnabledFlow.s).k()
                        && I5.a_2.m(AppUtils.durationMillis(sessionRecorder.lastAutoSaveTime, LocalDateTime.now()), I5.c_2.MINUTES) >= 5.0) {
                    ProfileLoader loader = new ProfileLoader(sessionRecorder, null);
                    B_2.n(sessionRecorder.scope, null, 0, loader, 3);
                }
            }

            SnoreDetector sleepRecorder = Recorder.activeRecorder;
            if (sleepRecorder != null && sleepRecorder.enabled) {
                Q5.d_2 context = J_2.a;

                // The processor gets the buffer array itself, which this loop overwrites again
                // after bufferCount reads.
                AudioChunkProcessor audioChunkProcessor = new AudioChunkProcessor(sleepRecorder, rms, buffer, null);

                i1_2 channel = sleepRecorder.tensorBuffer;
                p0_2 chunkJob = B_2.m(2, (O5.e_2) channel.t, context, audioChunkProcessor);
                ((L5.d_2) channel.u).j(chunkJob);
            }
        }

        return l5.m_2.a;
    }
}
