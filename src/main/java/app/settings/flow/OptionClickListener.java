/*
 * Forwards a click to the owning SettingsFragment's view model as a fixed singleton event picked
 * by index: 0 sends RemoveItemEvent, 1 AddItemEvent, 2 RecordingsAdapter.INSTANCE, 3 OptionEvent,
 * and any other index ListItem. Each branch reads fragment.viewModel when the click happens and
 * calls onEvent once.
 */
package app.settings.flow;

import android.view.View;

import com.briletix.sleepcenter.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Set once at construction with no range check, so negative or large values fall to the
     * default branch and send ListItem.
     */
    public final int index;
    public final SettingsFragment fragment;

    public OptionClickListener(SettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                SettingsFragment fragment = this.fragment;
                // Throws if the fragment reference is null, reporting it under the name this$0.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = fragment.viewModel;
                // The view model is looked up at click time, so the listener may be created before
                // the view model is assigned, but a click before then throws
                // UninitializedPropertyAccessException; the throw null after it is never reached.
                if (viewModel == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                   throw null;
                }
                // The events are singletons, so repeated clicks send the same instance each time.
                viewModel.onEvent(RemoveItemEvent.INSTANCE);
                return;
            }
            case 1: {
                SettingsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                   throw null;
                }
                viewModel.onEvent(AddItemEvent.INSTANCE);
                return;
            }
            case 2: {
                SettingsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                   throw null;
                }
                // Index 2 sends RecordingsAdapter.INSTANCE through the same onEvent path as the
                // other singleton events.
                viewModel.onEvent(RecordingsAdapter.INSTANCE);
                return;
            }
            case 3: {
                SettingsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                   throw null;
                }
                viewModel.onEvent(OptionEvent.INSTANCE);
                return;
            }
            default: {
                SettingsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                   throw null;
                }
                viewModel.onEvent(ListItem.INSTANCE);
                return;
            }
        }
    }
}
