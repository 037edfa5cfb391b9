/*
 * Maps microsecond times to entry positions and cues, and back again.
 */
package app.subtitle;

import java.util.ArrayList;

public interface SampleIndex {
    int indexOf(long timeUs);

    ArrayList cuesAt(long timeUs);

    int count();

    long timeUs(int index);
}
