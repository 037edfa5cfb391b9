/*
 * Stateless event value: every ShareRecordingsZipClicked equals every other, so hashCode returns
 * one fixed constant and toString a fixed label, with the static instance as a shared value.
 */
package app.garveTia.ui;

import app.common.AtomicHelper;

public final class ShareRecordingsZipClicked extends AtomicHelper {
    public static final ShareRecordingsZipClicked instance = new ShareRecordingsZipClicked();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ShareRecordingsZipClicked;
    }

    @Override
    public final int hashCode() {
        return 1566327592;
    }

    @Override
    public final String toString() {
        return "OnShareRecordingsZipClicked";
    }
}
