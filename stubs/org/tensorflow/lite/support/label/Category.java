// Stand-in for the unserved TensorFlow Lite Support library (org.tensorflow.lite.support.label.Category).
package org.tensorflow.lite.support.label;

/** One class of a classification result: its label and its score. */
public final class Category {
    private final String label;
    private final float score;

    public Category(String label, float score) {
        this.label = label;
        this.score = score;
    }

    public String getLabel() {
        return label;
    }

    public float getScore() {
        return score;
    }
}
