// Stand-in for the unserved TensorFlow Lite Task Audio library (org.tensorflow.lite.task.audio.classifier.Classifications).
package org.tensorflow.lite.task.audio.classifier;

import java.util.List;

import org.tensorflow.lite.support.label.Category;

/** The categories of one classification head. */
public final class Classifications {
    private final List<Category> categories;

    public Classifications(List<Category> categories) {
        this.categories = categories;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
