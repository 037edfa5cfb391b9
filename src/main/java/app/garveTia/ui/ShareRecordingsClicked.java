/*
 * Stateless event value: any two ShareRecordingsClicked objects compare equal, so hashCode is one
 * fixed constant and toString a fixed label; the static instance gives a shared value.
 */
package app.garveTia.ui;

import app.common.AtomicHelper;

public final class ShareRecordingsClicked extends AtomicHelper {
    public static final ShareRecordingsClicked instance = new ShareRecordingsClicked();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ShareRecordingsClicked;
    }

    @Override
    public final int hashCode() {
        return 819450373;
    }

    @Override
    public final String toString() {
        return "OnShareRecordingsClicked";
    }
}
