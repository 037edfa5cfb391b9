/*
 * Task that, when run, adds one bitmap with its format and timestamps to a TextureUploadPipeline's
 * pending queue and then lets the pipeline send whatever frames it can.
 */
package app.gltexture;

import android.graphics.Bitmap;

import app.settings.model.FrameInfo;
import app.settings.model.FrameProcessingException;
import util.Assertions;
import util.TimestampIterator;

public final class BitmapEnqueueTask implements ThrowingTask {
    public final Bitmap bitmap;
    public final FrameInfo format;
    public final TimestampIterator timing;
    public final TextureUploadPipeline pipeline;

    public BitmapEnqueueTask(TextureUploadPipeline pipeline, Bitmap bitmap, FrameInfo format,
                             TimestampIterator timing) {
        this.pipeline = pipeline;
        this.bitmap = bitmap;
        this.format = format;
        this.timing = timing;
    }

    @Override
    public final void run() throws FrameProcessingException {
        TextureUploadPipeline uploadPipeline = pipeline;
        uploadPipeline.getClass();
        TimestampIterator timestamps = timing;
        // A bitmap with an empty timestamp iterator is rejected before it reaches the queue,
        // because uploadPending sends one frame per timestamp.
        Assertions.checkStateWithMessage("Bitmap queued but no timestamps provided.", timestamps.hasNext());
        uploadPipeline.pendingFrames.add(new BitmapFrame(bitmap, format, timestamps));
        uploadPipeline.uploadPending();
        // Cleared after the upload attempt, so an end request made before this bitmap arrived does
        // not end the stream while it is still pending.
        uploadPipeline.endRequested = false;
    }
}
