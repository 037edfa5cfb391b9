/*
 * Runs one encoder-input job for an AudioRecorder as a no-argument function queued on its task
 * queue. Mode 0, queued by startCapture, repeatedly takes the first pending chunk, records its
 * peak, converts it to 16-bit PCM and queues it with the current presentation time. Whenever no
 * input buffer is free, it drains encoder output instead. The loop ends when recording is off,
 * draining is set or no chunks remain, and then feeding is cleared. Other modes, queued by
 * stopRecording, wait for an input buffer and queue an empty end-of-stream buffer.
 */
package app.audio;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedInputTask extends Lambda implements Function0 {
    public final int mode;
    public final AudioRecorder recorder;

    public FeedInputTask(AudioRecorder audioRecorder, int i) {
        super(0);
        this.mode = i;
        this.recorder = audioRecorder;
    }

    /**
     * Mode 0 feeds pending PCM chunks to the encoder while recording;
     * any other mode queues the end-of-stream buffer.
     */
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                AudioRecorder audioRecorder;
                boolean hasInput;
                boolean keepFeeding;
                do {
                    audioRecorder = this.recorder;
                    // Each pass locks, queues at most one chunk and unlocks, so other threads can
                    // add chunks or stop recording between passes.
                    audioRecorder.lock.lock();
                    hasInput = true;
                    // The loop continues only while recording, not draining, and with at least one
                    // chunk pending.
                    if (!audioRecorder.recordingFlow.getValue().booleanValue() || audioRecorder.draining) {
                        keepFeeding = false;
                    } else {
                        ArrayList arrayList = audioRecorder.pendingSamples;
                        if (arrayList == null || arrayList.isEmpty()) {
                            hasInput = false;
                        }
                        keepFeeding = hasInput;
                    }
                    if (!keepFeeding) {
                        audioRecorder.lock.unlock();
                        break;
                    }
                    // Waits up to 5 ms for a free input buffer; a negative result means none is
                    // free.
                    int dequeueInputBuffer = audioRecorder.encoder.dequeueInputBuffer(5000);
                    if (dequeueInputBuffer >= 0) {
                        ArrayList arrayList2 = audioRecorder.pendingSamples;
                        float[] samples = arrayList2 != null ? (float[]) arrayList2.remove(0) : null;
                        if (samples != null && samples.length != 0) {
                            // The sample with the largest magnitude is stored as the chunk's amplitude.
                            float peak = samples[0];
                            float peakAbs = Math.abs(peak);
                            for (int i = 1; i < samples.length; i++) {
                                float sample = samples[i];
                                float sampleAbs = Math.abs(sample);
                                // Strictly less, so on equal magnitudes the earlier sample stays
                                // the peak; for example, {0.2, -0.5, 0.5} stores 0.5.
                                if (Float.compare(peakAbs, sampleAbs) < 0) {
                                    peak = sample;
                                    peakAbs = sampleAbs;
                                }
                            }
                            audioRecorder.amplitudes.add(Float.valueOf(Math.abs(peak)));
                        }
                        if (samples != null) {
                            long count = (long) samples.length;
                            // Counted before the timestamp update, so the next chunk's time
                            // includes this one.
                            audioRecorder.samplesWritten += count;
                            ByteBuffer byteBuffer = audioRecorder.encoder.getInputBuffer(dequeueInputBuffer);
                            // Float samples to 16-bit little-endian PCM.
                            short[] shorts = new short[samples.length];
                            int length = samples.length;
                            for (int i = 0; i < length; i++) {
                                // Scales by 32768 and caps only at the top: 0.5 gives 16384, 1.0
                                // gives 32767 and -1.0 gives -32768.
                                shorts[i] = (short) Math.min(32767, (int) (samples[i] * 32768));
                            }
                            byte[] bytes = new byte[(shorts.length * 2)];
                            for (int i = 0; i < shorts.length; i++) {
                                short s = shorts[i];
                                int offset = i * 2;
                                // Low byte first, so -2 (0xFFFE) becomes 0xFE then 0xFF.
                                bytes[offset] = (byte) (s & 255);
                                bytes[offset + 1] = (byte) ((s >> 8) & 255);
                            }
                            if (byteBuffer != null) {
                                byteBuffer.put(bytes, 0, bytes.length);
                            }
                            // The chunk gets the time computed after the previous chunk. After a
                            // first chunk of 1024 samples, the next time is 1024 × 1000000 / 22050
                            // = 46439 µs, rounded down by integer division.
                            audioRecorder.encoder.queueInputBuffer(dequeueInputBuffer, 0, bytes.length, audioRecorder.presentationTimeUs, 0);
                            audioRecorder.presentationTimeUs = (audioRecorder.samplesWritten * 1000000) / ((long) 22050);
                        }
                        audioRecorder.lock.unlock();
                    } else {
                        audioRecorder.lock.unlock();
                        // With no input buffer free, draining output lets the encoder release
                        // buffers; keepFeeding is still true, so the loop retries.
                        AudioRecorder.drainEncoder(audioRecorder);
                    }
                } while (keepFeeding);
                // Clearing the flag under the lock lets startCapture queue a new feed task.
                audioRecorder.lock.lock();
                audioRecorder.feeding = false;
                audioRecorder.lock.unlock();
                return Unit.INSTANCE;
            default:
                // Retries until an input buffer is free, draining output between tries.
                while (true) {
                    AudioRecorder audioRecorder2 = this.recorder;
                    int dequeueInputBuffer2 = audioRecorder2.encoder.dequeueInputBuffer(5000);
                    if (dequeueInputBuffer2 >= 0) {
                        AudioRecorder audioRecorder3 = this.recorder;
                        // Flag 4 marks end of stream, and the empty buffer carries the last
                        // computed presentation time. The single drain that follows returns once
                        // no output is ready within 5 ms.
                        audioRecorder3.encoder.queueInputBuffer(dequeueInputBuffer2, 0, 0, audioRecorder3.presentationTimeUs, 4);
                        AudioRecorder.drainEncoder(this.recorder);
                        return Unit.INSTANCE;
                    }
                    AudioRecorder.drainEncoder(audioRecorder2);
                }
        }
    }
}
