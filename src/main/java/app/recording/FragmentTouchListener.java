/*
 * Forwards every touch on a view to the fragment's handleTouch, with mode 0 passing true and every
 * other mode passing false as the flag.
 */
package app.recording;

import android.view.MotionEvent;
import android.view.View;

import com.briletix.sleepcenter.history.shareRecordings.ShareRecordingsFragment;

public final class FragmentTouchListener implements View.OnTouchListener {
    public final int mode;
    public final ShareRecordingsFragment fragment;

    public FragmentTouchListener(ShareRecordingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0: {
                ShareRecordingsFragment fragment = this.fragment;
                z5.h.e(fragment, "this$0");
                z5.h.b(view);
                z5.h.b(event);
                fragment.handleTouch(view, event, true);
                break;
            }
            default: {
                ShareRecordingsFragment fragment = this.fragment;
                z5.h.e(fragment, "this$0");
                z5.h.b(view);
                z5.h.b(event);
                fragment.handleTouch(view, event, false);
            }
        }

        // Returning true reports each event as consumed, so the view's own touch handling, such as
        // click detection, does not run as well.
        return true;
    }
}
