/*
 * Task run on the pipeline's executor that wraps a texture id in a TextureInfo sized from the
 * stored FrameInfo and hands it, with its timestamp, to the ReadbackPipeline's FrameQueue.
 */
package app.gltexture;

import java.util.LinkedHashMap;

import app.settings.model.FrameInfo;
import app.settings.model.TextureInfo;

public final class FrameEnqueueTask implements ThrowingTask {
    public final ReadbackPipeline owner;
    public final int index;
    public final FrameInfo format;
    public final long position;

    public FrameEnqueueTask(ReadbackPipeline owner, int index, FrameInfo format, long position) {
        this.owner = owner;
        this.index = index;
        this.format = format;
        this.position = position;
    }

    @Override
    public final void run() {
        ReadbackPipeline pipeline = owner;
        int textureId = index;
        FrameInfo frameInfo = format;
        long timestamp = position;
        pipeline.getClass();
        TextureInfo texture = new TextureInfo(textureId, -1, frameInfo.width, frameInfo.height);
        // Fails with NullPointerException if setOutput has not yet created the queue.
        FrameQueue queue = pipeline.worker;
        queue.getClass();
        queue.queueFrame(texture, timestamp);
        LinkedHashMap entries = TraceLog.entries;
        // Only acquires the trace log's lock.
        synchronized (TraceLog.class) {
        }
    }
}
