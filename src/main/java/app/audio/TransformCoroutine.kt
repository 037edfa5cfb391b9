/*
 * Suspends the caller while a single media item is exported to outputPath. It builds the
 * factories, a listener set on the current looper and a request, wraps mediaItem in one sequence
 * and one composition, then starts the export. The continuation is handed only to
 * TransformCallback, so when and how the coroutine resumes depends on that callback. Construction
 * and start must happen on the same looper thread, which the check before the start enforces.
 */
package app.audio

import android.os.Looper
import androidx.media3.effect.DefaultVideoFrameProcessor
import b4.J_2
import b4.L
import b4.i0_2
import kotlinx.coroutines.suspendCancellableCoroutine
import q1.A_2
import q1.S_2
import q1.Z_2
import q1.a0_2
import q1.v_2
import q1.x_2
import q1.y_2
import app.settings.model.B_2
import app.settings.model.H_2

suspend fun VideoExporter.transformCoroutine(
    mediaItem: B_2, outputPath: String,
    mediaUri: String, startTimeMs: Long, endTimeMs: Long
) = suspendCancellableCoroutine { continuation ->

    val appCtx = app.applicationContext
    val emptyList = i0_2.w
    val assetLoaderFactory = q1.l_2()
    val frameProcessorFactory = DefaultVideoFrameProcessor.Factory.Builder().build()
    val encoderFactory = q1.t_2(q1.t_2(appCtx, 0))
    val muxerFactory = m1.d_2(7)
    // Falls back to the main looper when the calling thread has none; both the listener set and
    // the transformer are given this looper.
    val looper = Looper.myLooper() ?: Looper.getMainLooper()
    val listeners = x0.k_2(looper, x0.p_2.a, A_2())
    listeners.a(TransformCallback(mediaUri, outputPath, startTimeMs, endTimeMs, continuation))

    // requested sample MIME types must be supported by the muxer
    val request = Z_2(-1, 0, null, null)
    // The cast expects muxerFactory.t to be a p3.f_2; any other type throws ClassCastException
    // here, before anything has started.
    val mimeTypeSource = muxerFactory.t as p3.f_2
    request.b?.let { mimeType ->
        x0.a_2.l("Unsupported sample MIME type " + mimeType, mimeTypeSource.b(H_2.d(mimeType)).contains(mimeType))
    }
    request.c?.let { mimeType ->
        x0.a_2.l("Unsupported sample MIME type " + mimeType, mimeTypeSource.b(H_2.d(mimeType)).contains(mimeType))
    }

    val transformer = a0_2(appCtx, request, emptyList, emptyList, listeners, assetLoaderFactory, frameProcessorFactory, encoderFactory, muxerFactory, looper)

    val itemBuilder = v_2()
    itemBuilder.a = mediaItem
    itemBuilder.d = -9223372036854775807L
    itemBuilder.e = -2147483647
    itemBuilder.f = y_2.c
    itemBuilder.b = false
    itemBuilder.c = false
    itemBuilder.f = y_2(transformer.c, transformer.d)
    val editedItem = itemBuilder.a()

    val sequence = x_2(editedItem, *emptyArray<q1.w_2>())
    val sequencesBuilder = J_2(4)
    sequencesBuilder.a(sequence)
    sequencesBuilder.j(*emptyArray<x_2>())
    val sequences = sequencesBuilder.k()

    val compositionBuilder = q1.k_2()
    x0.a_2.e("The composition must contain at least one EditedMediaItemSequence.", !sequences.isEmpty())
    compositionBuilder.a = L.t(sequences)
    compositionBuilder.b = B0.i0_2.t
    compositionBuilder.c = y_2.c
    val composition = compositionBuilder.a()

    // the transformer must be used on the same thread that created it
    if (Looper.myLooper() != transformer.k) {
        // Thrown inside the suspendCancellableCoroutine block, so the suspending call fails with
        // this exception instead of suspending.
        throw IllegalStateException("Transformer is accessed on the wrong thread.")
    }
    transformer.s = composition
    transformer.t = outputPath
    transformer.p.j()
    transformer.b(composition, S_2(outputPath, transformer.j, transformer.o, 0, null, transformer.e), transformer.o, 0L)
}
