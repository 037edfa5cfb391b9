/*
 * Turns taps on the share screen's buttons into events for the fragment's RecordingsViewModel,
 * with one listener class serving every button and an int code picking the event. Each instance is
 * tied to one fragment and one code when it is built. onClick reads the fragment's viewModel at
 * tap time, not at construction, so a viewModel assigned after the listener was created is still
 * found.
 */
package app.recording;

import android.view.View;

import com.briletix.sleepcenter.history.shareRecordings.ShareRecordingsFragment;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Codes map as 0 undo, 1 play, 2 stop, 3 trim and 4 share as audio; any other value, including
     * a negative one, falls through to share as video.
     */
    public final int action;
    public final ShareRecordingsFragment fragment;

    public FragmentClickListener(ShareRecordingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ShareRecordingsFragment fragment = this.fragment;
                z5.h.e(fragment, "this$0");
                RecordingsViewModel viewModel = fragment.viewModel;
                // If the fragment's viewModel is still null when the tap arrives, the handler ends
                // in an exception and no event is sent; every branch below behaves the same way.
                if (viewModel == null) {
                    z5.h.g("viewModel");
                    throw null;
                }
                // Each event is a shared singleton INSTANCE, so repeated taps hand the view model
                // the very same object.
                viewModel.handleAction(OnUndoClickedEvent.INSTANCE);
                break;
            }
            case 1: {
                ShareRecordingsFragment fragment = this.fragment;
                z5.h.e(fragment, "this$0");
                RecordingsViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    z5.h.g("viewModel");
                    throw null;
                }
                viewModel.handleAction(OnPlayClickedEvent.INSTANCE);
                break;
            }
            case 2: {
                ShareRecordingsFragment fragment = this.fragment;
                z5.h.e(fragment, "this$0");
                RecordingsViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    z5.h.g("viewModel");
                    throw null;
                }
                viewModel.handleAction(OnStopClickedEvent.INSTANCE);
                break;
            }
            case 3: {
                ShareRecordingsFragment fragment = this.fragment;
                z5.h.e(fragment, "this$0");
                RecordingsViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    z5.h.g("viewModel");
                    throw null;
                }
                viewModel.handleAction(OnTrimClickedEvent.INSTANCE);
                break;
            }
            case 4: {
                ShareRecordingsFragment fragment = this.fragment;
                z5.h.e(fragment, "this$0");
                RecordingsViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    z5.h.g("viewModel");
                    throw null;
                }
                viewModel.handleAction(OnShareAsAudioClickedEvent.INSTANCE);
                break;
            }
            // A default rather than a case 5, so any unexpected code still dispatches the
            // share-as-video event instead of doing nothing.
            default: {
                ShareRecordingsFragment fragment = this.fragment;
                z5.h.e(fragment, "this$0");
                RecordingsViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    z5.h.g("viewModel");
                    throw null;
                }
                viewModel.handleAction(OnShareAsVideoClickedEvent.INSTANCE);
            }
        }
    }
}
