// Stand-in for the unserved TensorFlow Lite Support library (org.tensorflow.lite.support.audio.TensorAudio).
package org.tensorflow.lite.support.audio;

import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

/** Fixed-size ring buffer of float samples that holds a model's audio input. */
public final class TensorAudio {
    private final float[] buffer;
    private int position;

    private TensorAudio(int sampleCounts) {
        this.buffer = new float[sampleCounts];
    }

    /** A buffer for sampleCounts samples (mono), filled with zeros. */
    public static TensorAudio create(int sampleCounts) {
        return new TensorAudio(sampleCounts);
    }

    /** Appends src, dropping the oldest samples; if src is longer than the buffer only its newest samples are kept. */
    public void load(float[] src) {
        int offset = 0;
        int size = src.length;
        if (size > buffer.length) {
            offset = size - buffer.length;
            size = buffer.length;
        }
        if (position + size < buffer.length) {
            System.arraycopy(src, offset, buffer, position, size);
        } else {
            int firstPart = buffer.length - position;
            System.arraycopy(src, offset, buffer, position, firstPart);
            System.arraycopy(src, offset + firstPart, buffer, 0, size - firstPart);
        }
        position = (position + size) % buffer.length;
    }

    /** The samples in order, oldest first. */
    public TensorBuffer getTensorBuffer() {
        float[] ordered = new float[buffer.length];
        System.arraycopy(buffer, position, ordered, 0, buffer.length - position);
        System.arraycopy(buffer, 0, ordered, buffer.length - position, position);
        return new TensorBuffer(ordered);
    }
}
