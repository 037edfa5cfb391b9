package dsp;

/**
 * Sample-rate converter for mono float audio. Each call converts one block on its own: output
 * sample k is taken at input position k / ratio with a Hann-windowed sinc kernel whose cut-off is
 * lowered to the new Nyquist frequency when the ratio is below 1, so downsampling does not alias.
 * Input samples outside the block count as 0.
 */
public final class Resampler {
    /** Zero crossings of the sinc kernel on each side of the centre, at the input rate. */
    private static final int HALF_WIDTH = 8;

    public final double minRatio;
    public final double maxRatio;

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
        int count = Math.min(outLength, (int) Math.ceil(inLength * ratio));
        for (int k = 0; k < count; k++) {
            double center = k / ratio;
            int first = Math.max(0, (int) Math.ceil(center - halfWidth));
            int last = Math.min(inLength - 1, (int) Math.floor(center + halfWidth));
            double sum = 0.0;
            for (int n = first; n <= last; n++) {
                double x = n - center;
                double window = 0.5 + 0.5 * Math.cos(Math.PI * x / halfWidth);
                sum += input[n] * cutoff * sinc(cutoff * x) * window;
            }
            output[k] = (float) sum;
        }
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
