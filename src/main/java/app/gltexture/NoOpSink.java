/*
 * The shared INSTANCE uses kind 0, and no method's behaviour depends on kind, so any instance acts
 * the same.
 */
package app.gltexture;

import app.settings.model.TextureInfo;

/** Listener that ignores every callback. */
public final class NoOpSink implements HomeEvent, OutputListener {
    /**
     * One instance can be shared by every caller, because its only field is final.
     */
    public static final NoOpSink INSTANCE = new NoOpSink(0);
    public final int kind;

    public NoOpSink(int kind) {
        this.kind = kind;
    }

    private final void ignoreInputTexture(TextureInfo frame) {
    }

    private final void ignoreOutputTexture(TextureInfo frame) {
    }

    private final void ignoreSignal() {
    }

    private final void ignoreEndSignal() {
    }

    @Override
    public void onFlush() {
        int kind = this.kind;
    }

    @Override
    public void onOutputStreamEnded() {
    }

    @Override
    public void onOutputFrameAvailable(TextureInfo frame, long timestamp) {
    }

    @Override
    public void onInputFrameProcessed(TextureInfo frame) {
        int kind = this.kind;
    }
}
