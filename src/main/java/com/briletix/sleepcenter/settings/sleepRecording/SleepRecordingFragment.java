package com.briletix.sleepcenter.settings.sleepRecording;

import app.media.AppUtils;

import F.a_2;

import M5.d0_2;

import app.view.BaseFragment;

import app.dao.StartupFlow;
import app.dao.RecordingController;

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
import androidx.lifecycle.U_2;
import androidx.lifecycle.c0_2;

import com.google.android.gms.internal.measurement.j1_2;

import app.ui.event.FragmentRadioCheckedListener;

import h0.b_2;

import recordingmodel.SwitchCheckedListener;
import recordingmodel.SleepRecordingViewModelFactory;
import recordingmodel.SleepRecordingBindingJob;
import recordingmodel.SwitchSyncJob;
import recordingmodel.SecondSwitchSyncJob;
import recordingmodel.SleepRecordingViewModel;

import layouts.PromoBinding;

import app.datastore.EffectHandler;

import z5.d_2;
import z5.h;
import z5.o_2;

public final class SleepRecordingFragment extends BaseFragment {
    public StartupFlow sleepRecordingBinding;
    public SleepRecordingViewModel sleepRecordingViewModel;

    public SleepRecordingFragment() {
        super("SleepRecordingFragment");
    }

    @Override
    public final void I(View view, Bundle bundle) {
        h.e(view, "view");
        super.I(view, bundle);

        // The view model is fetched from the store of d() under a key of ViewModelProvider's
        // default form: the "DefaultKey:" prefix plus the canonical class name.
        final R4.c_2 lazy = AppUtils.createLazy(SleepRecordingViewModelFactory.INSTANCE);
        final c0_2 store = d();
        final r0.c_2 creationExtras = a();
        b_2 viewModelProvider = new b_2(
                store, lazy, creationExtras
        );
        d_2 kClass = o_2.a(SleepRecordingViewModel.class);

        final String canonicalName = j1_2.B(kClass);
        // Local and anonymous classes have no canonical name, so they cannot form the key and are
        // rejected.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.sleepRecordingViewModel = (SleepRecordingViewModel) viewModelProvider.z(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));

        final SleepRecordingViewModel vm = this.sleepRecordingViewModel;
        final SwitchSyncJob switchSyncJob = new SwitchSyncJob(this, null);
        AppUtils.collectFlowInLifecycle(this, vm.chargingFlow, switchSyncJob);

        // The field is re-read and checked before this use. If h.g returns, throw null still
        // raises NullPointerException.
        final SleepRecordingViewModel sleepRecordingViewModel2 = this.sleepRecordingViewModel;
        if (sleepRecordingViewModel2 == null) {
            h.g("viewModel");
            throw null;
        }
        final SecondSwitchSyncJob secondSwitchSyncJob = new SecondSwitchSyncJob(this, null);
        AppUtils.collectFlowInLifecycle(this, sleepRecordingViewModel2.sessionFlow, secondSwitchSyncJob);

        final SleepRecordingViewModel vm2 = this.sleepRecordingViewModel;
        if (vm2 == null) {
            h.g("viewModel");
            throw null;
        }
        final EffectHandler effectHandler = new EffectHandler(17, this);
        AppUtils.collectStateFlowInLifecycle(this, vm2.eventFlow, effectHandler);

        // The binding built by y is read here, so y must have run on this instance first.
        final StartupFlow binding = this.sleepRecordingBinding;
        h.b(binding);
        final PromoBinding firstPromoBinding = (PromoBinding) binding.firstSettingBinding;
        ((ImageView) firstPromoBinding.graphicView).setImageDrawable(a_2.b(this.M(), 2131165444));
        final String firstTitle = this.n(2131886530);
        ((TextView) firstPromoBinding.titleView).setText(firstTitle);
        final String firstSubtitle = this.n(2131886531);
        ((TextView) firstPromoBinding.subtitleView).setText(firstSubtitle);
        final SleepRecordingViewModel sleepRecordingViewModel3 = this.sleepRecordingViewModel;
        if (sleepRecordingViewModel3 != null) {
            // The state value is cast to Boolean and unboxed, so a null value would throw
            // NullPointerException here.
            final d0_2 chargingState = (d0_2) sleepRecordingViewModel3.chargingFlow.s;
            final boolean booleanValue = (Boolean) chargingState.k();
            final SwitchCompat switchCompat = (SwitchCompat) firstPromoBinding.controlView;
            // The switch gets its initial state before it has a listener, so setting that state
            // does not trigger SwitchCheckedListener.
            switchCompat.setChecked(booleanValue);
            // The same listener class serves both switches, with 0 for this one and 1 for the
            // second.
            switchCompat.setOnCheckedChangeListener(new SwitchCheckedListener(this, 0));

            final StartupFlow startupFlow = this.sleepRecordingBinding;
            h.b(startupFlow);
            final FragmentRadioCheckedListener fragmentRadioCheckedListener = new FragmentRadioCheckedListener(this, 2);
            ((RadioGroup) startupFlow.modeRadioGroup).setOnCheckedChangeListener(fragmentRadioCheckedListener);

            final StartupFlow startupFlow2 = this.sleepRecordingBinding;
            h.b(startupFlow2);
            final PromoBinding secondPromoBinding = (PromoBinding) startupFlow2.secondSettingBinding;
            ((ImageView) secondPromoBinding.graphicView).setImageDrawable(a_2.b(this.M(), 2131165446));
            final String secondTitle = this.n(2131886479);
            ((TextView) secondPromoBinding.titleView).setText(secondTitle);
            final String secondSubtitle = this.n(2131886480);
            ((TextView) secondPromoBinding.subtitleView).setText(secondSubtitle);
            final SleepRecordingViewModel sleepRecordingViewModel4 = this.sleepRecordingViewModel;
            if (sleepRecordingViewModel4 != null) {
                // The second switch is set up the same way from recordingFlow: its state is read
                // and unboxed, then setChecked runs before the listener is attached.
                final d0_2 recordingState = (d0_2) sleepRecordingViewModel4.recordingFlow.s;
                final boolean booleanValue2 = (Boolean) recordingState.k();
                final SwitchCompat switchCompat2 = (SwitchCompat) secondPromoBinding.controlView;
                switchCompat2.setChecked(booleanValue2);
                switchCompat2.setOnCheckedChangeListener(new SwitchCheckedListener(this, 1));
                // The binding job starts only after both switches and the mode group have their
                // initial state and listeners.
                J5.B_2.n(U_2.f(o()), null, 0,
                        new SleepRecordingBindingJob(this, null),
                        3);
                return;
            }
            // This point is reached only when the field is null at the second switch. The branch
            // below covers the first switch.
            h.g("viewModel");
            throw null;
        }
        h.g("viewModel");
        throw null;
    }

    @Override
    public final View y(LayoutInflater layoutInflater, ViewGroup container) {
        h.e(layoutInflater, "inflater");
        // The inflated root is cast to ConstraintLayout, so a layout with another root type fails
        // with ClassCastException.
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
        // Views are looked up in a fixed order, and only the first one missing is reported. Ids
        // 2131231171, 2131231385, 2131231388, 2131231652 and 2131231670 must exist but are not
        // stored.
        if ((firstCard = (ConstraintLayout) b3.a_2.p(inflated, 2131230911)) != null) {
            if ((secondCard = (ConstraintLayout) b3.a_2.p(inflated, 2131230915)) != null) {
                if ((firstInclude = b3.a_2.p(inflated, 2131231124)) != null) {
                    // Each included view is bound as soon as it is found, so these bindings are
                    // created even when a later lookup fails and the method throws.
                    final PromoBinding firstOption = PromoBinding.bind(firstInclude);
                    if ((secondInclude = b3.a_2.p(inflated, 2131231125)) != null) {
                        final PromoBinding secondOption = PromoBinding.bind(secondInclude);
                        if ((switchInclude = b3.a_2.p(inflated, 2131231128)) != null) {
                            final RecordingController switchBinding = RecordingController.bind(switchInclude);
                            if ((ImageView) b3.a_2.p(inflated, 2131231171) != null) {
                                if ((RadioButton) b3.a_2.p(inflated, 2131231385) != null) {
                                    if ((RadioButton) b3.a_2.p(inflated, 2131231388) != null) {
                                        if ((modeGroup = (RadioGroup) b3.a_2.p(inflated, 2131231408)) != null) {
                                            if ((TextView) b3.a_2.p(inflated, 2131231652) != null) {
                                                if ((TextView) b3.a_2.p(inflated, 2131231670) != null) {
                                                    this.sleepRecordingBinding = new StartupFlow(root, firstCard, secondCard, firstOption, secondOption, switchBinding, modeGroup);
                                                    h.d(root, "getRoot(...)");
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
        // The exception names the missing view by its resource name rather than its number.
        final String resourceName = inflated.getResources().getResourceName(resourceId);
        final NullPointerException ex = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw ex;
    }
    @Override
    public final void z() {
        // Clearing the binding means the fragment no longer keeps the inflated views. Any later
        // read of sleepRecordingBinding sees null.
        this.sleepRecordingBinding = null;
        super.z();
    }
}
