/*
 * Pipeline stage that takes textures by id, wraps them in the format set by configure and feeds
 * them into a FrameQueue that setOutput creates. Each step that touches the queue or listener runs
 * as a task submitted to the TaskExecutor held as owner. configure and setListener must come
 * before queueFrame, and setOutput before anything that uses the worker queue. When a frame has
 * been processed, a PipelineTask hands it back to the ReleaseListener.
 */
package app.gltexture;

import com.google.android.gms.internal.measurement.i1_2;

import j$.util.Objects;

import java.util.ArrayDeque;

import app.settings.model.FrameInfo;
import app.settings.model.TextureInfo;

public final class ReadbackPipeline extends AbstractPipeline {
    public final i1_2 glContext;
    public FrameQueue worker;
    public ReleaseListener listener;
    public FrameInfo format;

    public ReadbackPipeline(i1_2 glContext, TaskExecutor executor) {
        // The executor becomes owner, and every submit call casts it back to TaskExecutor.
        super(executor);
        this.glContext = glContext;
    }

    @Override
    public final void onFlush() {
        worker.getClass();
        FrameQueue queue = worker;
        Objects.requireNonNull(queue);
        PipelineAction action = new PipelineAction(3, queue);
        ((TaskExecutor) owner).submit(action);
    }

    @Override
    public final int getPendingCount() {
        FrameQueue queue = worker;
        queue.getClass();
        // Counts the frames still held by the queue, read under the queue's own lock.
        synchronized (queue) {
            return ((ArrayDeque) queue.frames).size();
        }
    }

    @Override
    public final void queueFrame(int textureId, long timestamp) {
        FrameInfo frameInfo = format;
        frameInfo.getClass();
        // Only checks here that the listener is set; PipelineTask uses it later when the frame is
        // released.
        listener.getClass();
        FrameEnqueueTask task = new FrameEnqueueTask(this, textureId, frameInfo, timestamp);
        ((TaskExecutor) owner).submit(task);
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void configure(FrameInfo frameInfo) {
        format = frameInfo;
    }

    @Override
    public final void onInputFrameProcessed(TextureInfo frame) {
        PipelineTask task = new PipelineTask(this, 4, frame);
        ((TaskExecutor) owner).submit(task);
    }

    @Override
    public final void setListener(ReleaseListener releaseListener) {
        listener = releaseListener;
    }

    @Override
    public final void setOutput(DefaultGlProgram program) {
        TaskExecutor executor = (TaskExecutor) owner;
        i1_2 context = glContext;
        worker = new FrameQueue(context, program, executor);
    }

    @Override
    public final void start() {
        PipelineAction action = new PipelineAction(2, this);
        ((TaskExecutor) owner).submit(action);
    }
}
