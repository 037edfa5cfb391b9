// Stand-in for the unserved TensorFlow Lite Support library (org.tensorflow.lite.support.tensorbuffer.TensorBuffer).
package org.tensorflow.lite.support.tensorbuffer;

/** A float tensor of fixed size. */
public final class TensorBuffer {
    private final float[] data;

    public TensorBuffer(float[] data) {
        this.data = data;
    }

    public float[] getFloatArray() {
        return data.clone();
    }
}
