package com.briletix.sleepcenter.settings.reminder;

import app.gltexture.NewsBinding;

import app.media.AppUtils;

import app.view.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.U_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.x_2;

import b3.a_2;

import com.google.android.gms.internal.measurement.j1_2;

import h0.b_2;

import app.alarm.ReminderBindingJob;
import app.alarm.ReminderSwitchSyncJob;
import app.alarm.ReminderViewModel;
import app.alarm.ReminderViewModelFactory;

import app.datastore.EffectHandler;

import layouts.PromoBinding;

import z5.d_2;
import z5.h;
import z5.o_2;

public final class ReminderFragment extends BaseFragment {
    public NewsBinding reminderBinding;
    public ReminderViewModel reminderViewModel;

    public ReminderFragment() {
        super("ReminderFragment");
    }

    @Override
    public final void I(View view, Bundle bundle) {
        h.e(view, "view");
        super.I(view, bundle);

        // The view model is looked up in the store from d() under a key of the same form as
        // ViewModelProvider's default key: the "DefaultKey:" prefix plus the class's canonical
        // name.
        final R4.c_2 lazy = AppUtils.createLazy(ReminderViewModelFactory.INSTANCE);
        final c0_2 store = d();
        final r0.c_2 creationExtras = a();
        b_2 viewModelProvider = new b_2(
                store, lazy, creationExtras
        );
        d_2 kClass = o_2.a(ReminderViewModel.class);

        final String canonicalName = j1_2.B(kClass);
        // A class with no canonical name cannot form that key, so it is rejected before any
        // lookup.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.reminderViewModel = (ReminderViewModel) viewModelProvider.z(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
        x_2 lifecycle = o().e();
        // The field is re-read and checked before each use. If h.g returns, throw null still
        // raises NullPointerException.
        final ReminderViewModel reminderViewModel = this.reminderViewModel;
        if (reminderViewModel == null) {
            h.g("viewModel");
            throw null;
        }
        lifecycle.a(reminderViewModel);

        final ReminderViewModel reminderViewModel2 = this.reminderViewModel;
        if (reminderViewModel2 == null) {
            h.g("viewModel");
            throw null;
        }
        final ReminderSwitchSyncJob reminderSwitchSyncJob = new ReminderSwitchSyncJob(this, null);
        AppUtils.collectFlowInLifecycle(this, reminderViewModel2.enabledFlow, reminderSwitchSyncJob);

        final ReminderViewModel reminderViewModel3 = this.reminderViewModel;
        if (reminderViewModel3 == null) {
            h.g("viewModel");
            throw null;
        }
        final EffectHandler effectHandler = new EffectHandler(15, this);
        AppUtils.collectStateFlowInLifecycle(this, reminderViewModel3.eventFlow, effectHandler);
        J5.B_2.n(U_2.f(o()), null, 0,
                new ReminderBindingJob(this, null),
                3);
    }
    @Override
    public final View y(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        h.e(layoutInflater, "inflater");
        // The inflated root is cast to ConstraintLayout, so a layout with a different root type
        // fails here with ClassCastException.
        final View inflated = layoutInflater.inflate(2131427391, viewGroup, false);
        final ConstraintLayout root = (ConstraintLayout) inflated;
        // Holds the id of the first required view that is missing.
        int resourceId;
        View switchInclude;
        TimePicker timePicker;
        TextView adviceTextView;
        // Views are looked up in a fixed order and only the first missing one is reported. The
        // view 2131231655 must exist but is not kept in the binding.
        if ((switchInclude = a_2.p(inflated, 2131231127)) != null) {
            final PromoBinding bind = PromoBinding.bind(switchInclude);
            if ((timePicker = (TimePicker) a_2.p(inflated, 2131231573)) != null) {
                if ((TextView) a_2.p(inflated, 2131231655) != null) {
                    if ((adviceTextView = (TextView) a_2.p(inflated, 2131231656)) != null) {
                        this.reminderBinding = new NewsBinding(root, bind, timePicker, adviceTextView, 22);
                        h.d(root, "getRoot(...)");
                        return root;
                    }
                    resourceId = 2131231656;
                }
                else {
                    resourceId = 2131231655;
                }
            }
            else {
                resourceId = 2131231573;
            }
        }
        else {
            resourceId = 2131231127;
        }
        final String resourceName = inflated.getResources().getResourceName(resourceId);
        // The exception gives the missing view's resource name rather than its number.
        final NullPointerException ex = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw ex;
    }
    @Override
    public final void z() {
        // Clearing the binding means the fragment no longer keeps the inflated view tree. Any
        // later read of reminderBinding sees null.
        this.reminderBinding = null;
        super.z();
    }
}
