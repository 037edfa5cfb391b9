/*
 * Unchecked exception that pairs a message with the Fragment it concerns; the fragment argument is
 * checked for null after the message is set.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

// Runtime exception that carries the fragment it concerns.
public final class FragmentException extends RuntimeException {

    public final Fragment fragment;

    public FragmentException(Fragment fragment, String message) {
        super(message);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
