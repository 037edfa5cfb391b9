/*
 * Produces audio files and cover videos on Dispatchers.IO. renderCoverVideo clears the output path
 * and renders a still bitmap into a temporary MP4 next to the output. It then muxes that video
 * with an audio file into the output and removes the temporary file whether or not muxing worked.
 * trimAudio copies a time window of the first audio track into a new MPEG-4 file without decoding,
 * and reports any failure as false after logging it.
 */
package app.audio

import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import app.media.AppUtils
import app.logging.Logger
import com.briletix.sleepcenter.App
import java.io.File
import java.nio.ByteBuffer
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoExporter(val app: App) {

    suspend fun renderCoverVideo(
        outputPath: String,
        bitmap: Bitmap,
        audioPath: String,
        totalDurationMs: Long,
    ): Boolean {

        // An existing output is deleted up front; if deletion fails the method returns false
        // without creating the temporary video.
        if (File(outputPath).exists()) {
            Logger.warn("WARNING: Output file $outputPath already exists! It will be overwritten.")
            val deleted = File(outputPath).delete()
            if (!deleted) {
                Logger.error("ERROR: Deleting file $outputPath failed!")
                return false
            }
        }

        // 1. Save temp video
        val tempVideo = AppUtils.appendPathComponent(AppUtils.substringBeforeLastSlash(outputPath), "temp_video.mp4")
        val videoSaved = withContext(
            Dispatchers.IO,
            SaveVideoFromBitmap(tempVideo, totalDurationMs, bitmap, null) as suspend CoroutineScope.() -> Boolean
        )
        if (!videoSaved) {
            File(tempVideo).delete()
            return false
        }

        // 2. Mux audio and video
        val mux = withContext(
            Dispatchers.IO,
            MuxAudioVideo(outputPath, tempVideo, audioPath, null) as suspend CoroutineScope.() -> Boolean
        )
        File(tempVideo).delete()
        return mux
    }

    /**
     * Copies the audio samples from [start] to [end] of [sourcePath] into an MPEG-4 file at
     * [outputPath], without re-encoding (AAC frames are all sync samples). False on any failure.
     */
    suspend fun trimAudio(sourcePath: String, outputPath: String, start: Duration, end: Duration): Boolean =
        withContext(Dispatchers.IO) {
            val startUs = start.inWholeMicroseconds
            val endUs = end.inWholeMicroseconds
            val extractor = MediaExtractor()
            var muxer: MediaMuxer? = null
            try {
                extractor.setDataSource(sourcePath)
                // first throws NoSuchElementException when no track has an audio MIME type, and
                // the !! throws when a track has no MIME; both reach the catch and give false.
                val track = (0 until extractor.trackCount).first {
                    extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)!!.startsWith("audio/")
                }
                extractor.selectTrack(track)
                val format = extractor.getTrackFormat(track)
                muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                val outputTrack = muxer.addTrack(format)
                muxer.start()
                val bufferSize = if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE))
                    // Without KEY_MAX_INPUT_SIZE the buffer is 1 shl 20, that is 1,048,576 bytes.
                    format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) else 1 shl 20
                val buffer = ByteBuffer.allocate(bufferSize)
                val info = MediaCodec.BufferInfo()
                extractor.seekTo(startUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
                while (true) {
                    info.size = extractor.readSampleData(buffer, 0)
                    // A sample stamped exactly endUs is still written, and the first later sample
                    // ends the loop. With start 2 s and end 5 s, samples are copied up to the one
                    // at 5,000,000 µs.
                    if (info.size < 0 || extractor.sampleTime > endUs) break
                    info.offset = 0
                    // The seek may land on a sample before startUs, whose timestamp is clamped to
                    // 0. A source sample at 2,500,000 µs with start 2 s is written at 500,000 µs.
                    info.presentationTimeUs = maxOf(0L, extractor.sampleTime - startUs)
                    info.flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0)
                        MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                    muxer.writeSampleData(outputTrack, buffer, info)
                    extractor.advance()
                }
                muxer.stop()
                true
            } catch (e: Exception) {
                Logger.error("ERROR: Trimming $sourcePath failed! " + e.stackTraceToString())
                false
            } finally {
                // Both objects are released on success and on failure; muxer is still null if the
                // failure came before it was created.
                muxer?.release()
                extractor.release()
            }
        }
}
