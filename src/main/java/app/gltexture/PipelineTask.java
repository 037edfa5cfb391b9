/*
 * A single task class whose kind selects one of five actions to run later. Kind 0 returns an
 * output frame to a program. Kind 1 points a ProgramInput at a new program. Kind 2 replaces an
 * OutputSurfaceProgram's surface info. Kind 3 passes a queued texture from a FrameQueue to its
 * GlProgram consumer. Any other kind, 4 in ReadbackPipeline, releases a processed texture through
 * that pipeline's listener. owner and payload are cast per kind, so a mismatched pair fails with
 * ClassCastException.
 */
package app.gltexture;

import android.util.Pair;
import android.util.SparseArray;

import com.google.android.gms.internal.measurement.i1_2;

import app.settings.model.SurfaceInfo;
import app.settings.model.TextureInfo;
import util.Assertions;
import util.MediaUtil;
import video.TextureRenderer;

public final class PipelineTask implements ThrowingTask {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public PipelineTask(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((GlProgram) ((ClickAction) this.owner).program).releaseOutputFrame((TextureInfo) this.payload);
                return;
            case 1: {
                ProgramInput input = (ProgramInput) this.owner;
                input.count = 0;
                input.program = (DefaultGlProgram) this.payload;
                return;
            }
            case 2: {
                OutputSurfaceProgram program = (OutputSurfaceProgram) this.owner;
                SurfaceInfo format = (SurfaceInfo) this.payload;
                // Locked on the program so that the surface fields change together for any thread
                // that also synchronizes on it.
                synchronized (program) {
                    if (program.display == null && !MediaUtil.areEqual(program.surfaceInfo, format)) {
                        SurfaceInfo current = program.surfaceInfo;
                        // The old surface is released only when the new info is null or holds a
                        // different Surface; a new size for the same Surface keeps it.
                        if (current != null && (format == null || !current.surface.equals(format.surface))) {
                            program.releaseSurface();
                        }
                        SurfaceInfo previous = program.surfaceInfo;
                        // Reads surfaceInfo again after any releaseSurface call. The flag is true
                        // when either side is null or the width, height or orientation differ, and
                        // false otherwise, even if only the Surface object changed.
                        program.surfaceInfoChanged = previous == null || format == null
                                || previous.width != format.width
                                || previous.height != format.height
                                || previous.orientationDegrees != format.orientationDegrees;
                        program.surfaceInfo = format;
                    }
                }
                return;
            }
            case 3: {
                FrameQueue queue = (FrameQueue) this.owner;
                queue.getClass();
                Pair pair = (Pair) this.payload;
                TextureInfo texture = (TextureInfo) pair.first;
                long longValue = (Long) pair.second;
                ((GlProgram) queue.consumer).queueInputFrame((i1_2) queue.glObjects, texture, longValue);
                return;
            }
            default: {
                ReadbackPipeline pipeline = (ReadbackPipeline) this.owner;
                ReleaseListener listener = pipeline.listener;
                listener.getClass();
                int textureId = ((TextureInfo) this.payload).textureId;
                // Checked before the renderer's pendingReleases is read and changed, since this
                // code takes no lock on it.
                Assertions.checkThread();
                TextureRenderer renderer = listener.renderer;
                SparseArray pendingReleases = renderer.pendingReleases;
                // A texture id with no pending release fails here. Removing the entry after
                // release makes a second call for the same id fail this check too.
                Assertions.checkState(MediaUtil.contains(pendingReleases, textureId));
                PendingRelease pendingRelease = (PendingRelease) pendingReleases.get(textureId);
                pendingRelease.target.release(pendingRelease.value);
                pendingReleases.remove(textureId);
                renderer.onReleased();
                return;
            }
        }
    }
}
