/*
 * Holds the state of one AAC recording and ends it by draining encoder output into an MPEG-4 muxer
 * and tearing both down. RecorderTask mode 0 creates the file, muxer and encoder. startCapture
 * then queues a FeedInputTask that moves chunks from pendingSamples into the encoder and calls
 * drainEncoder whenever no input buffer is free. The public fields are shared with those tasks
 * under lock. stopRecording queues the end-of-stream task while recording, calls awaitIdle, then
 * resets state and releases the encoder and muxer.
 */
package app.audio;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import dsp.Resampler;

import java.time.LocalDateTime;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.logging.Logger;

public final class AudioRecorder {

    /**
     * Created and started by RecorderTask mode 0; stopped and released by stopRecording.
     */
    public MediaCodec encoder;

    public String outputPath;

    /**
     * Made only when the output file is newly created, and started in drainEncoder on the
     * encoder's format change.
     */
    public MediaMuxer muxer;

    public final MediaFormat format;

    public LocalDateTime startTime;

    public final MutableStateFlow<Boolean> recordingState;

    public final StateFlow<Boolean> recordingFlow;

    /**
     * True while a mode 0 FeedInputTask is pending; startCapture sets it and the task clears it on
     * exit.
     */
    public boolean feeding;

    public final double sampleRateRatio;

    public final Resampler resampler;

    public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public final ReentrantLock lock = new ReentrantLock();

    /**
     * When true, the feed loop stops taking chunks; stopRecording resets it to false.
     */
    public boolean draining;

    /**
     * Chunks of float samples, consumed from index 0 by the feed loop.
     */
    public ArrayList pendingSamples;

    /**
     * Samples queued since the last start; presentationTimeUs is derived from this count.
     */
    public long samplesWritten;

    /**
     * One entry per non-empty fed chunk, holding its largest absolute sample.
     */
    public final ArrayList<Float> amplitudes = new ArrayList<>();

    public long presentationTimeUs;

    public int trackIndex;

    public final TaskQueue taskQueue = new TaskQueue();

    public AudioRecorder() {
        MediaFormat createAudioFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", 22050, 1);
        Intrinsics.checkNotNullExpressionValue(createAudioFormat, "createAudioFormat(...)");
        this.format = createAudioFormat;
        // 22050 / 44100.0 = 0.5, which is given to Resampler as both of its arguments.
        this.sampleRateRatio = 22050 / 44100.0d;
        this.resampler = new Resampler(this.sampleRateRatio, this.sampleRateRatio);
        MutableStateFlow<Boolean> state = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.recordingState = state;
        this.recordingFlow = FlowKt.asStateFlow(state);
        // Profile 2 is AAC LC and the bitrate is 32000 bit/s. max-input-size counts bytes, so
        // 16384 fits 8192 16-bit samples per input buffer.
        createAudioFormat.setInteger("aac-profile", 2);
        createAudioFormat.setInteger("bitrate", 32000);
        createAudioFormat.setInteger("max-input-size", 16384);
    }

    /** Writes all available encoder output to the muxer until the encoder has nothing left. */
    public static final void drainEncoder(AudioRecorder audioRecorder) {
        // Held for the whole drain so the feed loop cannot use the encoder meanwhile.
        audioRecorder.lock.lock();
        try {
        boolean done = false;
        while (!done) {
            int dequeueOutputBuffer = audioRecorder.encoder.dequeueOutputBuffer(audioRecorder.bufferInfo, 5000);
            // Any negative status other than -1 or -2 just repeats the loop.
            if (dequeueOutputBuffer >= 0) {
                ByteBuffer outputBuffer = audioRecorder.encoder.getOutputBuffer(dequeueOutputBuffer);
                if (outputBuffer != null) {
                    // Position and limit narrow the buffer to the bytes the encoder wrote.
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
                // -1 means nothing was ready within 5 ms; it is the only way out of the loop.
                done = true;
            } else if (dequeueOutputBuffer == -2) {
                // -2 delivers the output format. The track is added and the muxer started only
                // here, so data is written only after this status.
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
        } finally {
            audioRecorder.lock.unlock();
        }
    }

    /**
     * Queues one mode 0 FeedInputTask, or returns at once if feeding is already true.
     */
    public final void startCapture() {
        this.lock.lock();
        if (this.feeding) {
            this.lock.unlock();
            return;
        }
        this.feeding = true;
        this.lock.unlock();
        this.taskQueue.enqueue(new FeedInputTask(this, 0));
    }

    public final void stopRecording() {
        Logger.info("Recorder stopping");
        // Recorder.resampler is cleared only when it refers to this instance; any other non-null
        // value is left in place and logged.
        if (Intrinsics.areEqual(Recorder.resampler, this)) {
            Recorder.resampler = null;
        } else if (Recorder.resampler != null) {
            Logger.error("ERROR: Unable to record with multiple recorders.");
        }
        // The end-of-stream task is queued only while recording, and awaitIdle is called before
        // any teardown below.
        if (this.recordingFlow.getValue().booleanValue()) {
            this.taskQueue.enqueue(new FeedInputTask(this, 1));
        }
        this.taskQueue.awaitIdle();
        this.lock.lock();
        this.draining = false;
        this.pendingSamples = null;
        this.outputPath = null;
        this.startTime = null;
        MutableStateFlow<Boolean> state = this.recordingState;
        state.getClass();
        // Set to false under the lock, so a feed loop that reacquires the lock sees recording off
        // and exits.
        state.setValue(false);
        try {
            // stop and release share one try, so if stop throws, release is skipped; a null
            // encoder is caught the same way.
            this.encoder.stop();
            this.encoder.release();
        } catch (Exception e3) {
            e3.printStackTrace();
            Logger.error("ERROR: Failed to stop the encoder! " + Unit.INSTANCE);
        }
        try {
            MediaMuxer mediaMuxer = this.muxer;
            // A null muxer throws inside the try, so it is logged like a failed stop.
            if (mediaMuxer != null) {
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
