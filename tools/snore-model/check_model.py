# Checks the committed src/main/assets/model.tflite: a loud low hum must score higher on "Snoring" than silence.
"""Check the snoring model asset with a TFLite interpreter.

Usage: python3 tools/snore-model/check_model.py
Uses ai-edge-litert or tflite-runtime when installed, else TensorFlow's tf.lite.Interpreter.
Reads the labels as the stand-in AudioClassifier does (first .txt in the zip after the model),
runs a 120 Hz sine (amplitude 0.5) and silence, 7800 samples at 16 kHz each, prints both
"Snoring" scores and exits non-zero unless the hum's is higher.
"""
import io
import sys
import zipfile
from pathlib import Path

import numpy as np

try:
    from ai_edge_litert.interpreter import Interpreter
except ImportError:
    try:
        from tflite_runtime.interpreter import Interpreter
    except ImportError:
        import tensorflow as tf
        Interpreter = tf.lite.Interpreter

MODEL = Path(__file__).resolve().parents[2] / "src/main/assets/model.tflite"


def labels_of(model):
    archive = zipfile.ZipFile(io.BytesIO(model[model.index(b"PK\x03\x04"):]))
    name = next(n for n in archive.namelist() if n.endswith(".txt"))
    return [line.strip() for line in archive.read(name).decode().split("\n") if line.strip()]


def main():
    model = MODEL.read_bytes()
    labels = labels_of(model)
    interpreter = Interpreter(model_content=model)
    interpreter.allocate_tensors()
    source, target = interpreter.get_input_details()[0], interpreter.get_output_details()[0]
    assert source["dtype"] == np.float32 and np.prod(source["shape"]) == 7800, source
    assert np.prod(target["shape"]) == len(labels), (target, labels)

    def snoring(window):
        interpreter.set_tensor(source["index"], window.reshape(source["shape"]).astype(np.float32))
        interpreter.invoke()
        return float(interpreter.get_tensor(target["index"]).reshape(-1)[labels.index("Snoring")])

    hum = 0.5 * np.sin(2 * np.pi * 120 * np.arange(7800) / 16000)
    hum_score, silence_score = snoring(hum), snoring(np.zeros(7800))
    print(f"{MODEL.name}: {len(model)} bytes, labels {labels}, interpreter {Interpreter.__module__}")
    print(f"Snoring score, 120 Hz hum (amplitude 0.5): {hum_score:.4f}")
    print(f"Snoring score, silence:                     {silence_score:.4f}")
    sys.exit(0 if hum_score > silence_score else 1)


if __name__ == "__main__":
    main()
