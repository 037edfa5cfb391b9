/*
 * Builds a waveform summary of an audio file between two times, as a two-argument suspend lambda
 * whose invokeSuspend does all the work. It reads the file's duration and sizes blocks so the
 * selection splits into about 1024 of them. It then decodes the first audio track, with
 * MediaExtractor feeding MediaCodec. Decoded 16-bit samples within the time range are scaled to
 * floats, and each full block adds its largest absolute value to the returned list. The extractor
 * and decoder are released on both the normal and the failing path.
 */
package app.media;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import com.google.android.gms.internal.measurement.j1_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WaveformLoader extends SuspendLambda implements Function2 {
    /**
     * The path is given both to AppUtils.getAudioDuration and to MediaExtractor.setDataSource, so
     * both must accept the same file.
     */
    public final String filePath;
    /**
     * startTime and endTime are used twice: scaled by 22050 to size the selection, and wrapped in
     * I5.a_2 as inclusive bounds on each decoded buffer's presentation time.
     */
    public final long startTime;
    public final long endTime;

    public WaveformLoader(String filePath, long startTime, long endTime, Continuation continuation) {
        super(2, continuation);
        this.filePath = filePath;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WaveformLoader(filePath, startTime, endTime, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((WaveformLoader) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Both resources start null so the catch block releases only what was created before a
        // failure.
        MediaExtractor mediaExtractor = null;
        MediaCodec decoder = null;
        try {
            ResultKt.throwOnFailure(value);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String filePath = this.filePath;
            long duration = AppUtils.getAudioDuration(retriever, filePath);
            I5.c_2 seconds = I5.c_2.SECONDS;
            // If I5.a_2.m gives 10 for the duration, actualDuration is 10 * 22050 = 220500.
            double actualDuration = I5.a_2.m(duration, seconds) * 22050;
            long startTime = this.startTime;
            // The duration cancels out of the ratio, so startIndex is m(startTime) * 22050; an m
            // of 2 gives 44100.
            int startIndex = (int) (I5.a_2.m(startTime, seconds) * actualDuration / I5.a_2.m(duration, seconds));
            long endTime = this.endTime;
            // With m(endTime) giving 6, the length is 132300 - 44100 = 88200; an end at or before
            // the start is raised to 1.
            int selectionLength = Math.max(1, (int) (I5.a_2.m(endTime, seconds) * actualDuration / I5.a_2.m(duration, seconds)) - startIndex);
            // 88200 / 1024 gives blocks of 86 samples, which split the selection into about 1025
            // peaks; any selection under 2048 samples uses blocks of 1 sample.
            int summaryBlockSize = Math.max(1, selectionLength / 1024);
            int actualSummaryBlocks = Math.max(1, selectionLength / summaryBlockSize);
            ArrayList result = new ArrayList<>();
            // summaryBuffer holds one block at a time and is reused. summaryBufferOffset carries
            // across output buffers, and samples left in an unfinished block when decoding ends
            // add no value.
            float[] summaryBuffer = new float[summaryBlockSize];
            mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(filePath);
            int trackCount = mediaExtractor.getTrackCount();
            // Only the first track whose MIME type starts with audio/ is selected and decoded; any
            // later audio track is ignored.
            for (int extractedIndex = 0; extractedIndex < trackCount; extractedIndex++) {
                MediaFormat decodedFormat = mediaExtractor.getTrackFormat(extractedIndex);
                String decodedMime = decodedFormat.getString("mime");
                if (decodedMime.startsWith("audio/")) {
                    mediaExtractor.selectTrack(extractedIndex);
                    decoder = MediaCodec.createDecoderByType(decodedMime);
                    decoder.configure(decodedFormat, null, null, 0);
                    break;
                }
            }
            // With no audio track, the extractor is released and an empty list is returned instead
            // of throwing.
            if (decoder == null) {
                M6.c_2.d("WARNING: Failed to initialize MediaCodec! (in getWaveformData)");
                mediaExtractor.release();
                return EmptyList.INSTANCE;
            }
            decoder.start();
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            boolean startedDecoding = false;
            boolean isEndOfStream = false;
            int summaryBufferOffset = 0;
            while (true) {
                if (!isEndOfStream) {
                    // Waits up to 10000 microseconds for an input buffer; a negative id means none
                    // was free, and the loop still goes on to drain output.
                    int inputBufferId = decoder.dequeueInputBuffer(10000L);
                    if (inputBufferId >= 0) {
                        ByteBuffer buffer = decoder.getInputBuffer(inputBufferId);
                        if (buffer == null) {
                            // A null input buffer ends the loop early, and the method stops the
                            // codec and returns the peaks gathered so far.
                            break;
                        }
                        int sampleSize = mediaExtractor.readSampleData(buffer, 0);
                        if (sampleSize < 0) {
                            // A negative sample size means the extractor has no more data, so an
                            // empty buffer is queued with flag 4, MediaCodec's end-of-stream flag,
                            // and no further input is read.
                            decoder.queueInputBuffer(inputBufferId, 0, 0, 0L, 4);
                            isEndOfStream = true;
                        } else {
                            // The extractor's sample time travels with the data and comes back as
                            // bufferInfo.presentationTimeUs.
                            decoder.queueInputBuffer(inputBufferId, 0, sampleSize, mediaExtractor.getSampleTime(), 0);
                            mediaExtractor.advance();
                        }
                    }
                }
                int outputBufferId = decoder.dequeueOutputBuffer(bufferInfo, 10000L);
                // Negative ids, such as timeouts or format and buffer changes, skip processing but
                // still reach the end-of-stream check below.
                if (outputBufferId >= 0) {
                    ByteBuffer buffer2 = decoder.getOutputBuffer(outputBufferId);
                    if (buffer2 != null) {
                        buffer2.position(bufferInfo.offset);
                    }
                    if (buffer2 != null) {
                        buffer2.limit(bufferInfo.offset + bufferInfo.size);
                    }
                    int byteCount = bufferInfo.size - bufferInfo.offset;
                    byte[] byteArray = new byte[byteCount];
                    if (buffer2 != null) {
                        buffer2.get(byteArray);
                    }
                    if (buffer2 != null) {
                        buffer2.clear();
                    }
                    // Until decoding has started, buffers holding only zero bytes are skipped.
                    boolean silent = false;
                    if (!startedDecoding) {
                        silent = true;
                        for (int byteIndex = 0; byteIndex < byteCount; byteIndex++) {
                            if (byteArray[byteIndex] != 0) {
                                silent = false;
                                break;
                            }
                        }
                    }
                    if (!silent) {
                        // The first decoded buffer loses its leading zero bytes.
                        if (!startedDecoding && byteCount != 0 && byteArray[0] == 0) {
                            ArrayList trimmed = new ArrayList<>();
                            boolean skipping = true;
                            // For example, bytes 0, 0, 5, 0, 7 become 5, 0, 7; zeros after the
                            // first nonzero byte are kept.
                            for (int byteIndex = 0; byteIndex < byteCount; byteIndex++) {
                                byte current = byteArray[byteIndex];
                                if (!skipping) {
                                    trimmed.add(Byte.valueOf(current));
                                } else if (current != 0) {
                                    trimmed.add(Byte.valueOf(current));
                                    skipping = false;
                                }
                            }
                            // An odd trimmed length leaves one byte that the ShortBuffer below
                            // ignores, since its capacity is the byte count halved and rounded
                            // down.
                            byteArray = new byte[trimmed.size()];
                            Iterator iterator = trimmed.iterator();
                            int trimmedIndex = 0;
                            while (iterator.hasNext()) {
                                byteArray[trimmedIndex] = ((Number) iterator.next()).byteValue();
                                trimmedIndex++;
                            }
                        }
                        int durationMarker = I5.a_2.v;
                        long presentationTime = j1_2.Y(bufferInfo.presentationTimeUs, I5.c_2.MICROSECONDS);
                        // Both bounds are inclusive, so a buffer stamped exactly at startTime or
                        // endTime counts; its time is first passed through j1_2.Y with
                        // MICROSECONDS.
                        if (new I5.a_2(presentationTime).compareTo(new I5.a_2(startTime)) >= 0
                                && new I5.a_2(presentationTime).compareTo(new I5.a_2(endTime)) <= 0) {
                            // Samples are read as signed 16-bit values in the device's native byte
                            // order and divided by 32768, so -32768 maps to -1.0 and 16384 to 0.5.
                            ShortBuffer shortBuffer = ByteBuffer.wrap(byteArray).order(ByteOrder.nativeOrder()).asShortBuffer();
                            int capacity = shortBuffer.capacity();
                            short[] rawShorts = new short[capacity];
                            shortBuffer.get(rawShorts);
                            float[] canonicalizedData = new float[capacity];
                            for (int sampleIndex = 0; sampleIndex < capacity; sampleIndex++) {
                                canonicalizedData[sampleIndex] = rawShorts[sampleIndex] / 32768.0F;
                            }
                            for (int sampleIndex = 0; sampleIndex < capacity; sampleIndex++) {
                                summaryBuffer[sampleIndex == sampleIndex ? summaryBufferOffset : 0] = canonicalizedData[sampleIndex];
                                // When a block fills, its largest absolute sample is appended; for
                                // example, a block holding -0.7 and 0.4 adds 0.7.
                                if (++summaryBufferOffset >= summaryBlockSize) {
                                    float blockMax = 0.0F;
                                    for (int blockIndex = 0; blockIndex < summaryBlockSize; blockIndex++) {
                                        float sample = summaryBuffer[blockIndex];
                                        if (Math.abs(sample) > blockMax) {
                                            blockMax = Math.abs(sample);
                                        }
                                    }
                                    result.add(new Float(blockMax));
                                    summaryBufferOffset = 0;
                                }
                            }
                        }
                        // Set after the first buffer that is not all zeros, even when that buffer
                        // falls outside the time range, so later zero buffers are no longer
                        // skipped or trimmed.
                        startedDecoding = true;
                    }
                    // Returns the output buffer to the codec without rendering, whether or not its
                    // data was used.
                    decoder.releaseOutputBuffer(outputBufferId, false);
                }
                // Flag 4 on the output side ends the loop, so decoding continues after input
                // end-of-stream until the codec emits its last buffer.
                if ((bufferInfo.flags & 4) != 0) {
                    break;
                }
            }
            decoder.stop();
            decoder.release();
            mediaExtractor.release();
            return result;
        } catch (Throwable thrown) {
            // Releases whichever of the decoder and extractor exist, then rethrows the same
            // throwable unchanged.
            if (decoder != null) {
                decoder.release();
            }
            if (mediaExtractor != null) {
                mediaExtractor.release();
            }
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the media APIs without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
