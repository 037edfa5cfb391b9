/*
 * Singleton share-as-video event, which is also what the click listener sends for any unrecognised
 * action code.
 */
package app.recording;

import com.google.android.gms.internal.measurement.j1_2;

public final class OnShareAsVideoClickedEvent extends j1_2 {
    public static final OnShareAsVideoClickedEvent INSTANCE = new OnShareAsVideoClickedEvent();

    public String toString() {
        return "OnShareAsVideoClicked";
    }

    public int hashCode() {
        // Constant hash, matching an equals that only checks the type.
        return 1372110162;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof OnShareAsVideoClickedEvent;
        }
    }
}
