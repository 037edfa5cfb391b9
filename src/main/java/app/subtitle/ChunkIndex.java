/*
 * Groups a sample list, converted by L.t on construction, with start and end times in
 * microseconds.
 */
package app.subtitle;

import b4.L;

import java.util.List;

public final class ChunkIndex {

    public final L samples;
    public final long startUs;
    public final long endUs;

    public ChunkIndex(List samples, long startUs, long endUs) {
        this.samples = L.t(samples);
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
