package app.audio

import android.graphics.Bitmap
import app.media.AppUtils
import app.logging.Logger
import com.briletix.sleepcenter.App
import java.io.File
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

        // An existing output is removed first. If that fails, nothing is rendered and false is
        // returned.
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
        // withContext suspends until the step returns, so muxing starts only after the temporary
        // video is complete.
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
        // The temporary video is deleted whether or not muxing succeeded.
        File(tempVideo).delete()
        return mux
    }
}
