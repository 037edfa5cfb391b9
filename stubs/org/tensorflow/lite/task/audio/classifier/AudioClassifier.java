// Stand-in for the unserved TensorFlow Lite Task Audio library (org.tensorflow.lite.task.audio.classifier.AudioClassifier).
package org.tensorflow.lite.task.audio.classifier;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.support.audio.TensorAudio;
import org.tensorflow.lite.support.label.Category;

/**
 * Audio classification with a float TFLite model from the app's assets that carries its label
 * list as metadata (the zip of associated files packed after the model, as in the task library's
 * models). Input: the samples of one window; output: one score per label.
 */
public final class AudioClassifier {
    private final Interpreter interpreter;
    private final List<String> labels;

    private AudioClassifier(Interpreter interpreter, List<String> labels) {
        this.interpreter = interpreter;
        this.labels = labels;
    }

    /**
     * Loads the model at modelPath in the assets. Throws IOException when it cannot be read or the
     * TensorFlow Lite runtime cannot load (its native libraries are Android-only, so not on a JVM),
     * and IllegalArgumentException when it is not a model with a label list.
     */
    public static AudioClassifier createFromFile(Context context, String modelPath) throws IOException {
        byte[] model;
        try (InputStream input = context.getAssets().open(modelPath)) {
            model = readAll(input);
        }
        List<String> labels = readLabels(model);
        if (labels.isEmpty()) {
            throw new IllegalArgumentException("Model " + modelPath + " has no label list in its metadata.");
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(model.length).order(ByteOrder.nativeOrder());
        buffer.put(model);
        buffer.rewind();
        Interpreter interpreter;
        try {
            interpreter = new Interpreter(buffer);
        } catch (LinkageError e) { // UnsatisfiedLinkError, NoClassDefFoundError, ExceptionInInitializerError
            throw new IOException("TensorFlow Lite runtime cannot load: " + e, e);
        }
        int outputs = interpreter.getOutputTensor(0).numElements();
        if (outputs != labels.size()) {
            interpreter.close();
            throw new IllegalArgumentException("Model has " + outputs + " outputs but " + labels.size() + " labels.");
        }
        return new AudioClassifier(interpreter, labels);
    }

    /** An input buffer as long as the model's input. */
    public TensorAudio createInputTensorAudio() {
        return TensorAudio.create(interpreter.getInputTensor(0).numElements());
    }

    /** Scores of every label for the samples in tensorAudio, highest first, as one head. */
    public List<Classifications> classify(TensorAudio tensorAudio) {
        float[] samples = tensorAudio.getTensorBuffer().getFloatArray();
        ByteBuffer input = ByteBuffer.allocateDirect(samples.length * 4).order(ByteOrder.nativeOrder());
        for (float sample : samples) {
            input.putFloat(sample);
        }
        input.rewind();
        ByteBuffer output = ByteBuffer.allocateDirect(labels.size() * 4).order(ByteOrder.nativeOrder());
        interpreter.run(input, output);
        output.rewind();
        List<Category> categories = new ArrayList<>(labels.size());
        for (String label : labels) {
            categories.add(new Category(label, output.getFloat()));
        }
        categories.sort((a, b) -> Float.compare(b.getScore(), a.getScore()));
        return Collections.singletonList(new Classifications(categories));
    }

    private static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[65536];
        int read;
        while ((read = input.read(chunk)) != -1) {
            out.write(chunk, 0, read);
        }
        return out.toByteArray();
    }

    /** Lines of the first .txt file in the zip that follows the model, or none. */
    private static List<String> readLabels(byte[] model) throws IOException {
        List<String> labels = new ArrayList<>();
        int start = -1;
        for (int i = 0; i + 3 < model.length; i++) {
            if (model[i] == 'P' && model[i + 1] == 'K' && model[i + 2] == 3 && model[i + 3] == 4) {
                start = i;
                break;
            }
        }
        if (start < 0) {
            return labels;
        }
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(model, start, model.length - start))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.getName().endsWith(".txt")) {
                    for (String line : new String(readAll(zip), StandardCharsets.UTF_8).split("\n")) {
                        if (!line.trim().isEmpty()) {
                            labels.add(line.trim());
                        }
                    }
                    break;
                }
            }
        }
        return labels;
    }
}
