package com.briletix.sleepcenter.settings.reminder;

import app.alarm.NewsBinding;

import app.media.AppUtils;

import app.view.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.Lifecycle;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.ViewModelProvider;

import app.alarm.ReminderBindingJob;
import app.alarm.ReminderSwitchSyncJob;
import app.alarm.ReminderViewModel;
import app.alarm.ReminderViewModelFactory;

import app.alarm.ReminderEffects;

import layouts.PromoBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReminderFragment extends BaseFragment {
    /**
     * Non-null only from y until z; it holds the root layout, the bound switch include, the time
     * picker and the advice text.
     */
    public NewsBinding reminderBinding;
    public ReminderViewModel reminderViewModel;

    public ReminderFragment() {
        super("ReminderFragment");
    }

    @Override
    public final void I(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.I(view, bundle);

        // The provider returns an instance already stored under the same key in this fragment's
        // ViewModelStore and asks the factory only when none exists.
        final ViewModelProvider.Factory lazy = AppUtils.createLazy(ReminderViewModelFactory.INSTANCE);
        final ViewModelStore store = getViewModelStore();
        final CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider viewModelProvider = new ViewModelProvider(
                store, lazy, creationExtras
        );
        Class<ReminderViewModel> kClass = ReminderViewModel.class;

        // getCanonicalName returns null for local and anonymous classes, and the key below needs
        // that name, so such classes are refused.
        final String canonicalName = kClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.reminderViewModel = (ReminderViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), kClass);
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
        final ReminderViewModel reminderViewModel = this.reminderViewModel;
        if (reminderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        lifecycle.addObserver(reminderViewModel);

        final ReminderViewModel reminderViewModel2 = this.reminderViewModel;
        if (reminderViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The sync job and the effect handler both receive this fragment; each is passed to an
        // AppUtils collect helper with one view model flow.
        final ReminderSwitchSyncJob reminderSwitchSyncJob = new ReminderSwitchSyncJob(this, null);
        AppUtils.collectFlowInLifecycle(this, reminderViewModel2.enabledFlow, reminderSwitchSyncJob);

        final ReminderViewModel reminderViewModel3 = this.reminderViewModel;
        if (reminderViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        final ReminderEffects effectHandler = new ReminderEffects(this);
        AppUtils.collectStateFlowInLifecycle(this, reminderViewModel3.eventFlow, effectHandler);
        // Launched in the view lifecycle's scope, so the binding job is cancelled when that view
        // is destroyed, while the view model remains.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ReminderBindingJob(this, null)
                );
    }
    @Override
    public final View y(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container; the layout root must be a ConstraintLayout
        // or the cast below fails.
        final View inflated = layoutInflater.inflate(2131427391, viewGroup, false);
        final ConstraintLayout root = (ConstraintLayout) inflated;
        // Holds the id of the first required view that is missing.
        int resourceId;
        View switchInclude;
        TimePicker timePicker;
        TextView adviceTextView;
        // Required views are looked up in a fixed order, and the first missing one decides the
        // reported id; the third lookup is only tested for presence and is not kept in the
        // binding.
        if ((switchInclude = ViewBindings.findChildViewById(inflated, 2131231127)) != null) {
            final PromoBinding bind = PromoBinding.bind(switchInclude);
            if ((timePicker = (TimePicker) ViewBindings.findChildViewById(inflated, 2131231573)) != null) {
                if ((TextView) ViewBindings.findChildViewById(inflated, 2131231655) != null) {
                    if ((adviceTextView = (TextView) ViewBindings.findChildViewById(inflated, 2131231656)) != null) {
                        // All four lookups succeeded, so the binding is built and the root
                        // returned.
                        this.reminderBinding = new NewsBinding(root, bind, timePicker, adviceTextView, 22);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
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
        // The recorded id is turned into its resource name for the message; this path always ends
        // in the exception.
        final String resourceName = inflated.getResources().getResourceName(resourceId);
        final NullPointerException ex = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw ex;
    }
    @Override
    public final void z() {
        // Clearing the binding leaves no view references here after the view is gone; anything
        // reading it later sees null.
        this.reminderBinding = null;
        super.z();
    }
}
