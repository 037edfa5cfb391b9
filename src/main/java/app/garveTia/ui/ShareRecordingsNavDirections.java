/*
 * Navigation directions to the share screen, carrying recording ids as a long array. getActionId
 * returns a fixed action id, and getArguments puts the array under the key recordingIds in a fresh
 * Bundle on each call.
 */
package app.garveTia.ui;

import android.os.Bundle;

import java.util.Arrays;

public final class ShareRecordingsNavDirections implements androidx.navigation.NavDirections {
    public final long[] recordingIds;

    public ShareRecordingsNavDirections(long[] recordingIds) {
        this.recordingIds = recordingIds;
    }

    @Override
    public final int getActionId() {
        return 2131230788;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLongArray("recordingIds", this.recordingIds);
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareRecordingsNavDirections)) {
            return false;
        }
        long[] jArr = this.recordingIds;
        long[] jArr2 = ((ShareRecordingsNavDirections) other).recordingIds;
        return kotlin.jvm.internal.Intrinsics.areEqual(jArr, jArr2);
    }

    @Override
    public final int hashCode() {
        // Hashes the array contents, so equal id sequences such as {1, 2} give the same hash.
        return Arrays.hashCode(this.recordingIds);
    }

    @Override
    public final String toString() {
        // The text labels the directions with the action name rather than the class name.
        return app.gltexture.Strings.concat("ActionNavGarveTiaToShareRecordingsFragment(recordingIds=", Arrays.toString(this.recordingIds), ")");
    }
}
