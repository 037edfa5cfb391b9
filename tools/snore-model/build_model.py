# Builds src/main/assets/model.tflite, the app's small hand-made snoring classifier.
"""Build the snoring model asset: src/main/assets/model.tflite.

Usage (needs the `tensorflow-cpu` pip package, e.g. in a venv):
    python3 -m venv /tmp/venv && /tmp/venv/bin/pip install tensorflow-cpu
    /tmp/venv/bin/python tools/snore-model/build_model.py
    /tmp/venv/bin/python tools/snore-model/check_model.py

The model takes one window of 7800 float32 samples at 16 kHz (input [1, 7800], as
AudioChunkProcessor feeds it) and gives one softmax score per label (output [1, 3]).
It has no trained weights; every number is fixed here:
  - low band: a 20-sample average (16 kHz -> 800 Hz, low-pass) minus its own 16-sample
    moving average (removes DC and what lies below ~50 Hz), so roughly 50-350 Hz is kept;
  - features: loudness (10*log10 of the window's mean square, shifted and scaled) and the
    share of the energy that lies in the low band;
  - a dense layer 2 -> 3 and a softmax over Silence, Snoring, Noise.
A loud low hum scores high on Snoring, silence on Silence, loud broadband sound on Noise.
The labels travel as the TFLite task library's metadata does: labels.txt in a zip appended
after the flatbuffer (the stand-in AudioClassifier reads the first .txt entry of that zip).
The build and CI do not run this script: the .tflite file is committed.
"""
import io
import zipfile
from pathlib import Path

import numpy as np
import tensorflow as tf

WINDOW = 7800  # samples per window, 16 kHz
LABELS = ["Silence", "Snoring", "Noise"]
OUT = Path(__file__).resolve().parents[2] / "src/main/assets/model.tflite"

# Dense layer over [loudness, low_share]; loudness is (dB + 30) / 10, so -30 dBFS is 0.
WEIGHTS = np.array([[-2.0, 1.0, 1.0],    # louder: less Silence, more Snoring and Noise
                    [0.0, 8.0, 0.0]],    # energy in the low band: Snoring
                   dtype=np.float32)
BIAS = np.array([0.0, -4.0, 0.0], dtype=np.float32)


@tf.function(input_signature=[tf.TensorSpec([1, WINDOW], tf.float32, name="audio")])
def classify(audio):
    x = tf.reshape(audio, [1, 1, WINDOW, 1])
    # Low-pass and decimate: mean of each 20 samples (first null at 800 Hz).
    low = tf.nn.avg_pool2d(x, ksize=[1, 20], strides=[1, 20], padding="VALID")
    # High-pass what is left: subtract a 16-point (20 ms) moving average, null at 50 Hz.
    band = low - tf.nn.avg_pool2d(low, ksize=[1, 16], strides=[1, 1], padding="SAME")
    energy = tf.reduce_mean(tf.square(audio), axis=1, keepdims=True)         # [1, 1]
    band_energy = tf.reduce_mean(tf.square(band), axis=[1, 2, 3])[:, None]   # [1, 1]
    loudness = (10.0 / np.log(10.0) * tf.math.log(energy + 1e-10) + 30.0) / 10.0
    low_share = band_energy / (energy + 1e-10)
    features = tf.concat([loudness, low_share], axis=1)                      # [1, 2]
    return tf.nn.softmax(tf.matmul(features, WEIGHTS) + BIAS)                # [1, 3]


def main():
    converter = tf.lite.TFLiteConverter.from_concrete_functions(
        [classify.get_concrete_function()], classify)
    flatbuffer = converter.convert()  # float32, builtin ops only, no quantization
    # The stand-in finds the zip at the first "PK\3\4"; it must not occur inside the model.
    assert b"PK\x03\x04" not in flatbuffer
    labels = io.BytesIO()
    with zipfile.ZipFile(labels, "w", zipfile.ZIP_STORED) as archive:
        entry = zipfile.ZipInfo("labels.txt", date_time=(1980, 1, 1, 0, 0, 0))  # fixed: same bytes each build
        archive.writestr(entry, "\n".join(LABELS) + "\n")
    OUT.parent.mkdir(parents=True, exist_ok=True)
    OUT.write_bytes(flatbuffer + labels.getvalue())
    print(f"wrote {OUT} ({OUT.stat().st_size} bytes), labels {LABELS}")


if __name__ == "__main__":
    main()
