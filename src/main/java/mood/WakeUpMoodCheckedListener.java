/*
 * Turns the checked radio button of the wake-up mood group into a WakeUpMood and dispatches it to
 * the fragment's view model, which writes it to the report. The view model drops a mood equal to
 * the stored one, so a check made only to show the stored mood writes nothing.
 */
package mood;

import android.widget.RadioGroup;

import app.maintenance.WakeUpMood;
import app.wakeupmood.WakeUpMoodEvent;

import com.briletix.sleepcenter.history.wakeUpMood.WakeUpMoodFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 1 of FragmentRadioCheckedListener: the radio button picked on the wake-up mood screen is
 * stored as the report's mood.
 */
public final class WakeUpMoodCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final WakeUpMoodFragment fragment;

    public WakeUpMoodCheckedListener(WakeUpMoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        WakeUpMoodFragment moodFragment = this.fragment;
        // Fails at once if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(moodFragment, "this$0");
        switch (checkedId) {
            case 2131231386:
                moodFragment.viewModel.dispatch(new WakeUpMoodEvent(WakeUpMood.BAD));
                break;
            case 2131231387:
                moodFragment.viewModel.dispatch(new WakeUpMoodEvent(WakeUpMood.GOOD));
                break;
            case 2131231389:
                moodFragment.viewModel.dispatch(new WakeUpMoodEvent(WakeUpMood.UNKNOWN));
                break;
            case 2131231390:
                moodFragment.viewModel.dispatch(new WakeUpMoodEvent(WakeUpMood.NORMAL));
                break;
            // Any other id, including the -1 a RadioGroup reports when its check is cleared,
            // dispatches nothing.
            default:
                break;
        }
    }
}
