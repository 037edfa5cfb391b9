package dsp;

/**
 * Sample-rate converter for a stream of mono float audio handed over in blocks. Output sample k of
 * a block is taken at input position k / ratio of that block, delayed by half the kernel width,
 * with a Hann-windowed sinc kernel whose cut-off is lowered to the new Nyquist frequency when the
 * ratio is below 1, so downsampling does not alias. The kernel reaches back into the end of the
 * previous block, so consecutive blocks join without a seam.
 */
public final class Resampler {
    /** Zero crossings of the sinc kernel on each side of the centre, at the output rate. */
    private static final int HALF_WIDTH = 8;

    public final double minRatio;
    public final double maxRatio;
    /** The last input samples of the previous blocks, oldest first. */
    private float[] history = new float[0];

    public Resampler(double minRatio, double maxRatio) {
        this.minRatio = minRatio;
        this.maxRatio = maxRatio;
    }

    /**
     * Converts inLength samples of input by ratio (output rate / input rate) into output, filling
     * at most outLength samples, and returns how many were written.
     */
    public int resample(double ratio, float[] input, int inLength, float[] output, int outLength) {
        if (ratio < minRatio || ratio > maxRatio) {
            throw new IllegalArgumentException("Ratio " + ratio + " is outside " + minRatio + ".." + maxRatio);
        }
        double cutoff = Math.min(1.0, ratio);
        double halfWidth = HALF_WIDTH / cutoff;
        int delay = (int) Math.ceil(halfWidth);
        int historyLength = 2 * delay;
        if (history.length != historyLength) {
            history = new float[historyLength];
        }
        int count = Math.min(outLength, (int) Math.ceil(inLength * ratio));
        for (int k = 0; k < count; k++) {
            double center = k / ratio - delay;
            int first = (int) Math.ceil(center - halfWidth);
            int last = Math.min(inLength - 1, (int) Math.floor(center + halfWidth));
            double sum = 0.0;
            for (int n = first; n <= last; n++) {
                float sample;
                if (n >= 0) {
                    sample = input[n];
                } else if (historyLength + n >= 0) {
                    sample = history[historyLength + n];
                } else {
                    continue;
                }
                double x = n - center;
                double window = 0.5 + 0.5 * Math.cos(Math.PI * x / halfWidth);
                sum += sample * cutoff * sinc(cutoff * x) * window;
            }
            output[k] = (float) sum;
        }
        // Keep the newest historyLength samples of history followed by this block.
        float[] next = new float[historyLength];
        for (int i = 0; i < historyLength; i++) {
            int n = inLength - historyLength + i;
            next[i] = n >= 0 ? input[n] : history[historyLength + n];
        }
        history = next;
        return count;
    }

    private static double sinc(double x) {
        if (x == 0.0) {
            return 1.0;
        }
        double px = Math.PI * x;
        return Math.sin(px) / px;
    }
}
