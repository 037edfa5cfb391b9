package com.briletix.sleepcenter.settings.sleepRecording;

import app.media.AppUtils;

import androidx.core.content.ContextCompat;

import androidx.lifecycle.ViewModelProvider;

import app.view.BaseFragment;

import app.dao.StartupFlow;
import U1.OptionRow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.sleeprecording.RecordingTypeCheckedListener;

import androidx.viewbinding.ViewBindings;

import recordingmodel.SwitchCheckedListener;
import recordingmodel.SleepRecordingViewModelFactory;
import recordingmodel.SleepRecordingBindingJob;
import recordingmodel.SwitchSyncJob;
import recordingmodel.SecondSwitchSyncJob;
import app.sleeprecording.SleepRecordingViewModel;

import layouts.PromoBinding;

import app.sleeprecording.SleepRecordingEffects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SleepRecordingFragment extends BaseFragment {
    /**
     * Set by y with the root, both cards, both option bindings, the switch row binding and the
     * radio group; cleared by z.
     */
    public StartupFlow sleepRecordingBinding;
    public SleepRecordingViewModel sleepRecordingViewModel;

    public SleepRecordingFragment() {
        super("SleepRecordingFragment");
    }

    @Override
    public final void I(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.I(view, bundle);

        // The provider returns the instance stored under the same key in this fragment's
        // ViewModelStore and asks the factory only when none exists.
        final ViewModelProvider.Factory lazy = AppUtils.createLazy(SleepRecordingViewModelFactory.INSTANCE);
        final ViewModelStore store = getViewModelStore();
        final CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider viewModelProvider = new ViewModelProvider(
                store, lazy, creationExtras
        );
        Class<SleepRecordingViewModel> kClass = SleepRecordingViewModel.class;

        // Local and anonymous classes have no canonical name, and the key needs one, so they are
        // refused.
        final String canonicalName = kClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is built from the class's canonical name, so every new view of this fragment
        // gets the same stored view model.
        this.sleepRecordingViewModel = (SleepRecordingViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), kClass);

        final SleepRecordingViewModel vm = this.sleepRecordingViewModel;
        // The charging and session flows each go to a collect helper with a job that receives this
        // fragment; the event flow goes to the effect handler after them.
        final SwitchSyncJob switchSyncJob = new SwitchSyncJob(this, null);
        AppUtils.collectFlowInLifecycle(this, vm.chargingFlow, switchSyncJob);

        final SleepRecordingViewModel sleepRecordingViewModel2 = this.sleepRecordingViewModel;
        if (sleepRecordingViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        final SecondSwitchSyncJob secondSwitchSyncJob = new SecondSwitchSyncJob(this, null);
        AppUtils.collectFlowInLifecycle(this, sleepRecordingViewModel2.sessionFlow, secondSwitchSyncJob);

        final SleepRecordingViewModel vm2 = this.sleepRecordingViewModel;
        if (vm2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        final SleepRecordingEffects effectHandler = new SleepRecordingEffects(this);
        AppUtils.collectStateFlowInLifecycle(this, vm2.eventFlow, effectHandler);

        // Fails if y has not run or z has already cleared the binding.
        final StartupFlow binding = this.sleepRecordingBinding;
        Intrinsics.checkNotNull(binding);
        // The first option include gets its icon, title and subtitle, then its switch; the second
        // include repeats the same steps further down.
        final PromoBinding firstPromoBinding = (PromoBinding) binding.firstSettingBinding;
        ((ImageView) firstPromoBinding.graphicView).setImageDrawable(ContextCompat.getDrawable(this.M(), 2131165444));
        final String firstTitle = this.n(2131886530);
        ((TextView) firstPromoBinding.titleView).setText(firstTitle);
        final String firstSubtitle = this.n(2131886531);
        ((TextView) firstPromoBinding.subtitleView).setText(firstSubtitle);
        final SleepRecordingViewModel sleepRecordingViewModel3 = this.sleepRecordingViewModel;
        if (sleepRecordingViewModel3 != null) {
            // The StateFlow's current value gives the starting state and must be a non-null
            // Boolean, since unboxing null throws a NullPointerException.
            final StateFlow chargingState = sleepRecordingViewModel3.chargingFlow;
            final boolean booleanValue = (Boolean) chargingState.getValue();
            final SwitchCompat switchCompat = (SwitchCompat) firstPromoBinding.controlView;
            // The switch is checked before any listener is attached, so this initial state is not
            // delivered to the listener.
            switchCompat.setChecked(booleanValue);
            // The same listener class serves both switches; it is built with 0 here and with 1 for
            // the second switch.
            switchCompat.setOnCheckedChangeListener(new SwitchCheckedListener(this, 0));

            final StartupFlow startupFlow = this.sleepRecordingBinding;
            Intrinsics.checkNotNull(startupFlow);
            // The mode radio group gets its listener, but no selection is set here, so its checked
            // state comes from the layout or from other code.
            final RecordingTypeCheckedListener fragmentRadioCheckedListener = new RecordingTypeCheckedListener(this);
            ((RadioGroup) startupFlow.modeRadioGroup).setOnCheckedChangeListener(fragmentRadioCheckedListener);

            final StartupFlow startupFlow2 = this.sleepRecordingBinding;
            Intrinsics.checkNotNull(startupFlow2);
            final PromoBinding secondPromoBinding = (PromoBinding) startupFlow2.secondSettingBinding;
            ((ImageView) secondPromoBinding.graphicView).setImageDrawable(ContextCompat.getDrawable(this.M(), 2131165446));
            final String secondTitle = this.n(2131886479);
            ((TextView) secondPromoBinding.titleView).setText(secondTitle);
            final String secondSubtitle = this.n(2131886480);
            ((TextView) secondPromoBinding.subtitleView).setText(secondSubtitle);
            final SleepRecordingViewModel sleepRecordingViewModel4 = this.sleepRecordingViewModel;
            if (sleepRecordingViewModel4 != null) {
                // The second switch starts from the recording flow's current value, with its
                // listener again attached only afterwards.
                final StateFlow recordingState = sleepRecordingViewModel4.recordingFlow;
                final boolean booleanValue2 = (Boolean) recordingState.getValue();
                final SwitchCompat switchCompat2 = (SwitchCompat) secondPromoBinding.controlView;
                switchCompat2.setChecked(booleanValue2);
                switchCompat2.setOnCheckedChangeListener(new SwitchCheckedListener(this, 1));
                // Launched only after both rows are filled; it runs in the view lifecycle scope
                // and is cancelled when that view is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SleepRecordingBindingJob(this, null)
                        );
                return;
            }
            // Reached only when the view model field is null at this point; the same applies to
            // the throw further down.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final View y(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container; the layout root must be a ConstraintLayout
        // for the cast below.
        final View inflated = layoutInflater.inflate(2131427396, container, false);
        final ConstraintLayout root = (ConstraintLayout) inflated;
        // Holds the id of the first required view that is missing.
        int resourceId;
        ConstraintLayout firstCard;
        ConstraintLayout secondCard;
        View firstInclude;
        View secondInclude;
        View switchInclude;
        RadioGroup modeGroup;
        // Eleven views are checked in a fixed order, and the first missing one decides the
        // reported id; the image view, both radio buttons and two text views are only tested for
        // presence.
        if ((firstCard = (ConstraintLayout) ViewBindings.findChildViewById(inflated, 2131230911)) != null) {
            if ((secondCard = (ConstraintLayout) ViewBindings.findChildViewById(inflated, 2131230915)) != null) {
                if ((firstInclude = ViewBindings.findChildViewById(inflated, 2131231124)) != null) {
                    // Each include is bound right after its lookup succeeds, so it is bound before
                    // any of the later views are looked up.
                    final PromoBinding firstOption = PromoBinding.bind(firstInclude);
                    if ((secondInclude = ViewBindings.findChildViewById(inflated, 2131231125)) != null) {
                        final PromoBinding secondOption = PromoBinding.bind(secondInclude);
                        if ((switchInclude = ViewBindings.findChildViewById(inflated, 2131231128)) != null) {
                            final OptionRow switchBinding = OptionRow.bind(switchInclude);
                            if ((ImageView) ViewBindings.findChildViewById(inflated, 2131231171) != null) {
                                if ((RadioButton) ViewBindings.findChildViewById(inflated, 2131231385) != null) {
                                    if ((RadioButton) ViewBindings.findChildViewById(inflated, 2131231388) != null) {
                                        if ((modeGroup = (RadioGroup) ViewBindings.findChildViewById(inflated, 2131231408)) != null) {
                                            if ((TextView) ViewBindings.findChildViewById(inflated, 2131231652) != null) {
                                                if ((TextView) ViewBindings.findChildViewById(inflated, 2131231670) != null) {
                                                    // All eleven lookups succeeded; the root, both
                                                    // cards, both option bindings, the switch row
                                                    // binding and the radio group form the StartupFlow.
                                                    this.sleepRecordingBinding = new StartupFlow(root, firstCard, secondCard, firstOption, secondOption, switchBinding, modeGroup);
                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                    return root;
                                                }
                                                resourceId = 2131231670;
                                            }
                                            else {
                                                resourceId = 2131231652;
                                            }
                                        }
                                        else {
                                            resourceId = 2131231408;
                                        }
                                    }
                                    else {
                                        resourceId = 2131231388;
                                    }
                                }
                                else {
                                    resourceId = 2131231385;
                                }
                            }
                            else {
                                resourceId = 2131231171;
                            }
                        }
                        else {
                            resourceId = 2131231128;
                        }
                    }
                    else {
                        resourceId = 2131231125;
                    }
                }
                else {
                    resourceId = 2131231124;
                }
            }
            else {
                resourceId = 2131230915;
            }
        }
        else {
            resourceId = 2131230911;
        }
        // Turns the recorded id into its resource name for the message; this path always throws.
        final String resourceName = inflated.getResources().getResourceName(resourceId);
        final NullPointerException ex = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw ex;
    }
    @Override
    public final void z() {
        // Dropping the binding keeps no view references after the view goes; I's checkNotNull
        // would fail until y sets it again.
        this.sleepRecordingBinding = null;
        super.z();
    }
}
