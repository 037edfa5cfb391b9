/*
 * Turns a switch change on the settings fragment into a view model event that carries the new
 * checked state. The index fixed at construction picks the event type: 0 TimeToSleepSwitchChanged,
 * 1 WakeUpMoodSwitchChanged, 2 UseRecordingSwitchChanged, and any other value
 * ReminderSwitchChanged. The button argument is ignored, so only the index decides which event is
 * sent.
 */
package app.settings.flow;

import android.widget.CompoundButton;

import com.briletix.sleepcenter.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * No range check is made, so any value outside 0 to 2, negatives included, sends
     * ReminderSwitchChanged.
     */
    public final int index;
    public final SettingsFragment fragment;

    public SwitchCheckedListener(SettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (index) {
            case 0: {
                // time to sleep
                SettingsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Looked up on each change, so a change before viewModel is assigned throws
                // UninitializedPropertyAccessException instead of being dropped.
                SettingsViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                   throw null;
                }
                // A new event object is made for each change and carries checked as given; unlike
                // the singleton events of OptionClickListener, these events compare by value.
                viewModel.onEvent(new TimeToSleepSwitchChanged(checked));
                return;
            }
            case 1: {
                // wake-up mood
                SettingsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                   throw null;
                }
                viewModel.onEvent(new WakeUpMoodSwitchChanged(checked));
                return;
            }
            case 2: {
                // use recording
                SettingsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                   throw null;
                }
                viewModel.onEvent(new UseRecordingSwitchChanged(checked));
                return;
            }
            default: {
                // reminder switch
                SettingsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                   throw null;
                }
                viewModel.onEvent(new ReminderSwitchChanged(checked));
                return;
            }
        }
    }
}
