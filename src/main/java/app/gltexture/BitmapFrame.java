/*
 * Immutable holder that pairs a bitmap with its frame format and the timestamp iterator deciding
 * how many frames it yields; BitmapEnqueueTask creates it and TextureUploadPipeline consumes it.
 */
package app.gltexture;

import android.graphics.Bitmap;

import app.settings.model.FrameInfo;
import util.TimestampIterator;

public final class BitmapFrame {
    public final Bitmap bitmap;
    public final FrameInfo frameInfo;
    public final TimestampIterator timestamps;

    public BitmapFrame(Bitmap bitmap, FrameInfo frameInfo, TimestampIterator timestamps) {
        this.bitmap = bitmap;
        this.frameInfo = frameInfo;
        this.timestamps = timestamps;
    }
}
