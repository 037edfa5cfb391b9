/*
 * Carries the ids of the recordings to share into the share screen as a navigation argument.
 * fromBundle reads and checks a long array from the arguments bundle and wraps it, while hashCode
 * and toString work on the array's contents.
 */
package app.recording;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Arrays;

import app.gltexture.Strings;

import kotlin.jvm.internal.Intrinsics;

public final class ShareRecordingsFragmentArgs implements NavArgs {

    public final long[] recordingIds;

    public ShareRecordingsFragmentArgs(long[] recordingIds) {
        this.recordingIds = recordingIds;
    }

    public static final ShareRecordingsFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");

        bundle.setClassLoader(ShareRecordingsFragmentArgs.class.getClassLoader());

        // Fails fast with IllegalArgumentException both when the key is absent and when it maps to
        // null; an empty array passes both checks.
        if (!bundle.containsKey("recordingIds")) {
            throw new IllegalArgumentException("Required argument \"recordingIds\" is missing and does not have an android:defaultValue");
        } else {
            long[] recordingIds = bundle.getLongArray("recordingIds");
            if (recordingIds == null) {
                throw new IllegalArgumentException("Argument \"recordingIds\" is marked as non-null but was passed a null value.");
            }
            return new ShareRecordingsFragmentArgs(recordingIds);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShareRecordingsFragmentArgs)) return false;
        ShareRecordingsFragmentArgs other = (ShareRecordingsFragmentArgs) obj;
        return Intrinsics.areEqual(recordingIds, other.recordingIds);
    }

    @Override
    public final int hashCode() {
        // The hash is based on content: two arrays holding the same ids in the same order give the
        // same hash.
        return Arrays.hashCode(recordingIds);
    }

    @Override
    public final String toString() {
        // Arrays.toString renders ids {3, 7} as [3, 7] inside the wrapper text.
        return Strings.concat(
                "ShareRecordingsFragmentArgs(recordingIds=",
                Arrays.toString(recordingIds),
                ")"
        );
    }
}
