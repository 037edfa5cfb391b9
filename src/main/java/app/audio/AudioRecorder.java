package app.audio;

import M5.K_2;
import M5.P_2;
import M5.d0_2;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.google.android.gms.internal.measurement.i1_2;

import dsp.Resampler;

import j$.time.LocalDateTime;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

/**
 * Encodes mono PCM into AAC inside an m4a container. Encoder, muxer, queues and flags are shared
 * with worker tasks and guarded by lock.
 */
public final class AudioRecorder {

    public MediaCodec encoder;

    public String outputPath;

    public MediaMuxer muxer;

    public final MediaFormat format;

    public LocalDateTime startTime;

    public final d0_2 recordingState;

    public final K_2 isRecording;

    public boolean feeding;

    public final double sampleRateRatio;

    public final Resampler resampler;

    public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public final ReentrantLock lock = new ReentrantLock();

    public boolean paused;

    public ArrayList pendingBuffers;

    public long samplesWritten;

    public final ArrayList amplitudes = new ArrayList();

    public long presentationTimeUs;

    public int trackIndex;

    public final i1_2 worker = new i1_2(7);

    public AudioRecorder() {
        // 22050 Hz mono. FeedInputTask computes timestamps with the same 22050 rate, so both must
        // change together.
        MediaFormat createAudioFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", 22050, 1);
        Intrinsics.checkNotNullExpressionValue(createAudioFormat, "createAudioFormat(...)");
        this.format = createAudioFormat;
        // 22050 / 44100 = 0.5, the ratio from the 44100 Hz input to the encoder rate.
        this.sampleRateRatio = 22050 / 44100.0d;
        this.resampler = new Resampler(this.sampleRateRatio, this.sampleRateRatio);
        d0_2 state = P_2.c(Boolean.FALSE);
        this.recordingState = state;
        this.isRecording = new K_2(state);
        // Profile 2 is AAC LC at 32000 bit/s. An input buffer of 16384 bytes holds at most 8192
        // 16-bit samples.
        createAudioFormat.setInteger("aac-profile", 2);
        createAudioFormat.setInteger("bitrate", 32000);
        createAudioFormat.setInteger("max-input-size", 16384);
    }

    /** Writes all available encoder output to the muxer until the encoder has nothing left. */
    public static final void drainEncoder(AudioRecorder audioRecorder) {
        audioRecorder.lock.lock();
        boolean done = false;
        while (!done) {
            // -1 (no output yet) ends the drain. -2 (format known) adds the track and starts the
            // muxer; this must happen before the first writeSampleData. Other negative results
            // simply retry.
            int dequeueOutputBuffer = audioRecorder.encoder.dequeueOutputBuffer(audioRecorder.bufferInfo, 5000);
            if (dequeueOutputBuffer >= 0) {
                ByteBuffer outputBuffer = audioRecorder.encoder.getOutputBuffer(dequeueOutputBuffer);
                if (outputBuffer != null) {
                    // Limits the buffer to the valid bytes the codec reported, from offset to
                    // offset + size.
                    outputBuffer.position(audioRecorder.bufferInfo.offset);
                }
                if (outputBuffer != null) {
                    outputBuffer.limit(audioRecorder.bufferInfo.offset + audioRecorder.bufferInfo.size);
                }
                // Non-empty codec-config buffers (flag 2) are released without being written.
                if ((audioRecorder.bufferInfo.flags & 2) == 0 || audioRecorder.bufferInfo.size == 0) {
                    MediaMuxer mediaMuxer = audioRecorder.muxer;
                    if (mediaMuxer != null) {
                        mediaMuxer.writeSampleData(audioRecorder.trackIndex, outputBuffer != null ? outputBuffer : ByteBuffer.allocate(0), audioRecorder.bufferInfo);
                        audioRecorder.encoder.releaseOutputBuffer(dequeueOutputBuffer, false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("muxer");
                        throw null;
                    }
                } else {
                    audioRecorder.encoder.releaseOutputBuffer(dequeueOutputBuffer, false);
                }
            } else if (dequeueOutputBuffer == -1) {
                done = true;
            } else if (dequeueOutputBuffer == -2) {
                MediaMuxer mediaMuxer2 = audioRecorder.muxer;
                if (mediaMuxer2 != null) {
                    audioRecorder.trackIndex = mediaMuxer2.addTrack(audioRecorder.encoder.getOutputFormat());
                    MediaMuxer mediaMuxer3 = audioRecorder.muxer;
                    if (mediaMuxer3 != null) {
                        mediaMuxer3.start();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("muxer");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("muxer");
                    throw null;
                }
            }
        }
        audioRecorder.lock.unlock();
    }

    /**
     * Only one feed task is queued at a time. A second call while feeding is a no-op.
     */
    public final void startFeeding() {
        this.lock.lock();
        if (this.feeding) {
            this.lock.unlock();
            return;
        }
        this.feeding = true;
        this.lock.unlock();
        this.worker.b(new FeedInputTask(this, 0));
    }

    public final void stop() {
        Logger.info("Recorder stopping");
        // Only clears the shared current recorder if it is this one.
        if (Intrinsics.areEqual(Recorder.current, this)) {
            Recorder.current = null;
        } else if (Recorder.current != null) {
            Logger.error("ERROR: Unable to record with multiple recorders.");
        }
        if (((Boolean) ((d0_2) this.isRecording.s).k()).booleanValue()) {
            // End-of-stream is sent only while recording is active, so the encoder can flush its
            // last output.
            this.worker.b(new FeedInputTask(this, 1));
        }
        this.worker.D();
        this.lock.lock();
        this.paused = false;
        this.pendingBuffers = null;
        this.outputPath = null;
        this.startTime = null;
        d0_2 state = this.recordingState;
        state.getClass();
        // With the flag false, the feed loop stops on its next check.
        state.m((Object) null, false);
        try {
            // Failures are logged rather than rethrown, so the muxer is still stopped and
            // released.
            this.encoder.stop();
            this.encoder.release();
        } catch (Exception e3) {
            e3.printStackTrace();
            Logger.error("ERROR: Failed to stop the encoder! " + Unit.INSTANCE);
        }
        try {
            MediaMuxer mediaMuxer = this.muxer;
            if (mediaMuxer != null) {
                // Stopping the muxer finalizes the m4a file.
                mediaMuxer.stop();
                MediaMuxer mediaMuxer2 = this.muxer;
                if (mediaMuxer2 != null) {
                    mediaMuxer2.release();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("muxer");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("muxer");
                throw null;
            }
        } catch (Exception e4) {
            e4.printStackTrace();
            Logger.error("ERROR: Failed to stop the muxer! " + Unit.INSTANCE);
        }
        this.lock.unlock();
        Logger.info("recorder stop: end");
    }
}
