/*
 * Pipeline stage that turns queued bitmaps into GL textures and feeds them, one frame per
 * timestamp, to a downstream program. queueBitmap, finish, start and onFlush only submit tasks to
 * the TaskExecutor held as owner; tasks such as BitmapEnqueueTask then read and write the shared
 * fields. uploadPending sends at most one frame per call. It uploads the head bitmap the first
 * time that bitmap is used and queues the texture with the next timestamp. Once the bitmap's
 * timestamps run out, it recycles the bitmap and, if endRequested is set and nothing else waits,
 * signals end of input.
 */
package app.gltexture;

import android.graphics.Bitmap;
import android.graphics.Gainmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.google.android.gms.internal.measurement.i1_2;

import app.settings.model.FrameInfo;
import app.settings.model.FrameProcessingException;
import app.settings.model.TextureInfo;
import util.Assertions;
import util.GlException;
import util.MediaUtil;
import util.TimestampIterator;

import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class TextureUploadPipeline extends AbstractPipeline {
    public final i1_2 glContext;
    /**
     * Bitmaps waiting to become frames; the head stays queued until its last timestamp has been
     * used.
     */
    public final LinkedBlockingQueue pendingFrames;
    public ProgramTarget sink;
    public TextureInfo texture;
    /**
     * Acts as a budget: each frame sent downstream takes one, and uploadPending sends nothing
     * while it is zero.
     */
    public int pendingCount;
    public boolean endRequested;
    /**
     * True while the head bitmap's texture is current, so a bitmap with many timestamps is
     * uploaded only once.
     */
    public boolean textureReady;

    public TextureUploadPipeline(i1_2 glContext, TaskExecutor executor) {
        super(executor);
        this.glContext = glContext;
        pendingFrames = new LinkedBlockingQueue<>();
    }

    @Override
    public final void onFlush() {
        TextureUploadAction action = new TextureUploadAction(this, 2);
        ((TaskExecutor) owner).submit(action);
    }

    @Override
    public final int getPendingCount() {
        return 0;
    }

    @Override
    public final void queueBitmap(Bitmap bitmap, FrameInfo frameInfo, TimestampIterator timestamps) {
        BitmapEnqueueTask task = new BitmapEnqueueTask(this, bitmap, frameInfo, timestamps);
        ((TaskExecutor) owner).submit(task);
    }

    @Override
    public final void finish() {
        TextureUploadAction action = new TextureUploadAction(this, 1);
        ((TaskExecutor) owner).submit(action);
    }

    @Override
    public final void setOutput(DefaultGlProgram program) {
        // With the budget reset, no frame reaches the new program until pendingCount is increased.
        pendingCount = 0;
        sink = program;
    }

    @Override
    public final void start() {
        TextureUploadAction action = new TextureUploadAction(this, 0);
        ((TaskExecutor) owner).submit(action);
    }

    public final void uploadPending() throws FrameProcessingException {
        // Does nothing when no bitmap is waiting or the budget is zero.
        if (!pendingFrames.isEmpty() && pendingCount != 0) {
            BitmapFrame frame = (BitmapFrame) pendingFrames.element();
            FrameInfo format = frame.frameInfo;
            TimestampIterator timing = frame.timestamps;
            Assertions.checkState(timing.hasNext());
            long offset = frame.frameInfo.offsetUs;
            Assertions.checkState(timing.hasNext());
            // Advances the iterator by hand. The frame time is intervalUs times the index,
            // rounded, plus the format's offset. For example, intervalUs 33333.3, index 3 and
            // offset 1000 give 100000 + 1000 = 101000.
            int index = timing.index++;
            long round = Math.round(timing.intervalUs * index);
            Assertions.checkState(round >= 0L);
            long presentationTime = round + offset;
            if (!textureReady) {
                textureReady = true;
                Bitmap bitmap = frame.bitmap;
                try {
                    if (false) {
                        throw (GlException) null;
                    }
                    // The previous bitmap's texture is released before a new one is created, so
                    // only one uploaded texture is held at a time.
                    TextureInfo oldTexture = this.texture;
                    if (oldTexture != null) {
                        oldTexture.release();
                    }
                    int[] textures = new int[1];
                    GLES20.glGenTextures(1, textures, 0);
                    Assertions.checkGlError();
                    int textureId = textures[0];
                    Assertions.checkTextureSize(bitmap.getWidth(), bitmap.getHeight());
                    Assertions.bindTexture(3553, textureId, 9729);
                    GLUtils.texImage2D(3553, 0, bitmap, 0);
                    Assertions.checkGlError();
                    // The texture's size is taken from the FrameInfo, not from the bitmap.
                    this.texture = new TextureInfo(textureId, -1, format.width, format.height);
                    // On API 34 and later, a gainmap on the bitmap is copied and passed to the
                    // downstream program.
                    if (MediaUtil.sdkInt >= 34 && GainmapApi.hasGainmap(bitmap)) {
                        ProgramTarget sink = this.sink;
                        sink.getClass();
                        Gainmap gainmap = GainmapApi.getGainmap(bitmap);
                        gainmap.getClass();
                        Gainmap gainmapCopy = GainmapApi.copyGainmap(gainmap);
                        ((DefaultGlProgram) sink).setGainmap(gainmapCopy);
                    }
                } catch (GlException error) {
                    throw FrameProcessingException.from(error);
                }
            }
            pendingCount--;
            ProgramTarget sink = this.sink;
            sink.getClass();
            i1_2 context = glContext;
            TextureInfo currentTexture = this.texture;
            currentTexture.getClass();
            ((BaseGlProgram) sink).queueInputFrame(context, currentTexture, presentationTime);
            LinkedHashMap entries = TraceLog.entries;
            // Only acquires the trace log's lock.
            synchronized (TraceLog.class) {
            }
            // Once the head bitmap has no timestamps left, it is removed and recycled, and the
            // next call uploads the following bitmap.
            if (!frame.timestamps.hasNext()) {
                textureReady = false;
                Bitmap bitmap2 = ((BitmapFrame) pendingFrames.remove()).bitmap;
                bitmap2.recycle();
                // End of input is sent only after the last pending bitmap is fully used.
                // endRequested is then cleared so that the signal is sent once.
                if (pendingFrames.isEmpty() && endRequested) {
                    ProgramTarget sink1 = this.sink;
                    sink1.getClass();
                    ((BaseGlProgram) sink1).signalEndOfInput();
                    TraceLog.recordEvent(Long.MIN_VALUE);
                    endRequested = false;
                }
            }
        }
    }
}
