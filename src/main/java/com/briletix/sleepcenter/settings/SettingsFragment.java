/*
 * Builds the settings screen. onCreateView inflates the layout and binds six row views into a
 * binding object. onViewCreated obtains the view model, subscribes to its flows and events, and
 * fills each row with icon, text, switch state and listeners. onDestroyView drops the binding, so
 * onViewCreated depends on binding having been set first. Every click and switch listener is built
 * from this fragment plus an integer index: click listeners use 0 to 4 and switch listeners 0 to
 * 3.
 */
package com.briletix.sleepcenter.settings;

import A0.PromoRow;

import app.settings.flow.SettingsEffects;

import app.media.AppUtils;

import androidx.core.content.res.ResourcesCompat;

import androidx.lifecycle.ViewModelProvider;

import app.view.BaseFragment;

import U1.OptionRow;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.Lifecycle;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Arrays;

import app.settings.flow.OptionClickListener;
import app.settings.flow.RecordingLabelUpdate;
import app.settings.flow.SettingsViewModel;
import app.settings.flow.SleepTimeLabelUpdate;
import app.settings.flow.RecordingSwitchUpdate;
import app.settings.flow.SwitchCheckedListener;
import app.settings.flow.ViewModelFactory;

import z4.FragmentLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends BaseFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; reads outside that window fail the
     * checkNotNull calls below.
     */
    public FragmentLayoutBinding binding;
    /**
     * Assigned in onViewCreated. Each read re-checks it and throws an uninitialized-property
     * exception if it is still null.
     */
    public SettingsViewModel viewModel;

    public SettingsFragment() {
        // Passes the tag "SettingsFragment" to the base class.
        super("SettingsFragment");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The provider's factory is the shared ViewModelFactory instance wrapped by
        // AppUtils.createLazy.
        ViewModelProvider.Factory viewModelFactory = AppUtils.createLazy(ViewModelFactory.INSTANCE);
        ViewModelStore store = getViewModelStore();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, viewModelFactory, extras);
        Class<SettingsViewModel> modelClass = SettingsViewModel.class;
        String className = modelClass.getCanonicalName();
        // getCanonicalName is null for local and anonymous classes, and then no store key can be
        // built.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix plus the canonical class name. It matches what
        // ViewModelProvider uses for get(Class), so the same instance returns from this fragment's
        // store when the view is recreated.
        this.viewModel = (SettingsViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
        Lifecycle backDispatcher = getViewLifecycleOwner().getLifecycle();
        SettingsViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Registers the view model on the view's lifecycle, not the fragment's, so its callbacks
        // follow this view instance.
        backDispatcher.addObserver(currentViewModel);
        SettingsViewModel settingsViewModel2 = this.viewModel;
        if (settingsViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        SleepTimeLabelUpdate feedbackEvent = new SleepTimeLabelUpdate(this, null);
        // Each observeFlow call pairs a view-model flow with an update object built from this
        // fragment; three flows are watched this way.
        AppUtils.observeFlow(this, settingsViewModel2.notificationChannel, feedbackEvent);
        SettingsViewModel viewModel3 = this.viewModel;
        if (viewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        RecordingLabelUpdate recordingReminderUpdate = new RecordingLabelUpdate(this, null);
        AppUtils.observeFlow(this, viewModel3.locationState, recordingReminderUpdate);
        SettingsViewModel recordingUseLocationUpdate = this.viewModel;
        if (recordingUseLocationUpdate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        RecordingSwitchUpdate sleepTimerReminderUpdate = new RecordingSwitchUpdate(this, null);
        AppUtils.observeFlow(this, recordingUseLocationUpdate.alarmState, sleepTimerReminderUpdate);
        SettingsViewModel settingsViewModel = this.viewModel;
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        final int i = 13;
        SettingsEffects handleEvent = new SettingsEffects(this);
        // One-shot events from timeoutChannel go through observeEvents to SettingsEffects,
        // separate from the state flows above.
        AppUtils.observeEvents(this, settingsViewModel.timeoutChannel, handleEvent);
        FragmentLayoutBinding binding2 = this.binding;
        // Throws if the view was not bound by onCreateView.
        Intrinsics.checkNotNull(binding2);
        PromoRow sleepTimerItem2 = (PromoRow) binding2.notificationsItem;
        ImageView sleepTimerIcon = (ImageView) sleepTimerItem2.icon;
        Resources resources = m();
        sleepTimerIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, 2131165444, null));
        String string = n(2131886530);
        ((TextView) sleepTimerItem2.title).setText(string);
        SettingsViewModel settingsViewModel4 = this.viewModel;
        if (settingsViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The flow's current value is read once, at setup, to seed the switch.
        boolean notificationsChecked = (Boolean) settingsViewModel4.networkState.getValue();
        SwitchCompat sleepTimerToggle = (SwitchCompat) sleepTimerItem2.toggle;
        // The checked state is set before the listener is attached, so seeding does not trigger
        // the listener; the timeout and battery rows keep the same order.
        sleepTimerToggle.setChecked(notificationsChecked);
        sleepTimerToggle.setOnCheckedChangeListener(new SwitchCheckedListener(this, 2));
        OptionClickListener sleepTimerClickListener = new OptionClickListener(this, 2);
        ((ConstraintLayout) sleepTimerItem2.root).setOnClickListener(sleepTimerClickListener);
        FragmentLayoutBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        OptionRow progressItem4 = (OptionRow) binding5.locationItem;
        ((ImageView) progressItem4.icon).setImageDrawable(ResourcesCompat.getDrawable(m(), 2131165455, null));
        SettingsViewModel settingsViewModel5 = this.viewModel;
        if (settingsViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The events value is a fraction that is scaled by 100 and truncated by the int cast; for
        // example 0.755 gives 75 and the text "75%". Here "%%" prints a literal percent sign, and
        // copyOf to length 1 passes the single argument unchanged.
        String percent = String.format("%s%%",
                Arrays.copyOf(new Object[]{Integer.valueOf((int) (((Number) settingsViewModel5.events.getValue()).floatValue() * 100))},
                1));
        ((TextView) progressItem4.value).setText(percent);
        String string2 = n(2131886546);
        ((TextView) progressItem4.title).setText(string2);
        OptionClickListener progressClickListener = new OptionClickListener(this, 1);
        ((ConstraintLayout) progressItem4.root).setOnClickListener(progressClickListener);
        FragmentLayoutBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        OptionRow optionRow = (OptionRow) binding6.optionItem;
        ((ImageView) optionRow.icon).setImageDrawable(ResourcesCompat.getDrawable(m(), 2131165410, null));
        String string3 = n(2131886231);
        ((TextView) optionRow.title).setText(string3);
        // The value TextView is prepared through AppUtils, but no text is set on it here.
        AppUtils.prepareSubtitle((TextView) optionRow.value);
        OptionClickListener optionClickListener = new OptionClickListener(this, 3);
        ((ConstraintLayout) optionRow.root).setOnClickListener(optionClickListener);
        FragmentLayoutBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        PromoRow promotionItem2 = (PromoRow) binding7.timeoutItem;
        ((ImageView) promotionItem2.icon).setImageDrawable(ResourcesCompat.getDrawable(m(), 2131165461, null));
        String string4 = n(2131886571);
        ((TextView) promotionItem2.title).setText(string4);
        SettingsViewModel settingsViewModel6 = this.viewModel;
        if (settingsViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        boolean timeoutChecked = (Boolean) settingsViewModel6.eventSink.getValue();
        SwitchCompat timeoutToggle = (SwitchCompat) promotionItem2.toggle;
        timeoutToggle.setChecked(timeoutChecked);
        // The timeout row uses switch index 0 and click index 0.
        timeoutToggle.setOnCheckedChangeListener(new SwitchCheckedListener(this, 0));
        OptionClickListener timeoutClickListener = new OptionClickListener(this, 0);
        ((ConstraintLayout) promotionItem2.root).setOnClickListener(timeoutClickListener);
        FragmentLayoutBinding binding8 = this.binding;
        Intrinsics.checkNotNull(binding8);
        PromoRow promotionItem = (PromoRow) binding8.batteryItem;
        ((ImageView) promotionItem.icon).setImageDrawable(ResourcesCompat.getDrawable(m(), 2131165435, null));
        String string6 = n(2131886600);
        ((TextView) promotionItem.title).setText(string6);
        String string7 = n(2131886601);
        ((TextView) promotionItem.subtitle).setText(string7);
        SettingsViewModel settingsViewModel7 = this.viewModel;
        if (settingsViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The battery row is the only row given a subtitle. No click listener is attached to its
        // root; only its switch reacts.
        boolean batteryChecked = (Boolean) settingsViewModel7.batteryState.getValue();
        SwitchCompat batteryToggle = (SwitchCompat) promotionItem.toggle;
        batteryToggle.setChecked(batteryChecked);
        batteryToggle.setOnCheckedChangeListener(new SwitchCheckedListener(this, 1));
        FragmentLayoutBinding binding9 = this.binding;
        Intrinsics.checkNotNull(binding9);
        PromoRow promotionItem3 = (PromoRow) binding9.promotionItem;
        ((ImageView) promotionItem3.icon).setImageDrawable(ResourcesCompat.getDrawable(m(), 2131165447, null));
        String string5 = n(2131886485);
        ((TextView) promotionItem3.title).setText(string5);
        // This switch gets a listener, but setChecked is never called on it, so it starts in
        // whatever state the layout gives it.
        SwitchCheckedListener promotionCheckedListener = new SwitchCheckedListener(this, 3);
        ((SwitchCompat) promotionItem3.toggle).setOnCheckedChangeListener(promotionCheckedListener);
        OptionClickListener promotionClickListener = new OptionClickListener(this, 4);
        ((ConstraintLayout) promotionItem3.root).setOnClickListener(promotionClickListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the container attaches the returned view later. The
        // inflated root is cast to ConstraintLayout, so the layout's top element must be one.
        View root = inflater.inflate(2131427394, container, false);
        ConstraintLayout layout = (ConstraintLayout) root;
        // Tracks the id of the child view that is looked up next, for the error message
        int missingId = 2131231115;
        // Rows are looked up in a fixed order, and each found view is wrapped by its row type's
        // bind. The first missing view breaks out of the nesting.
        View optionView = ViewBindings.findChildViewById(root, 2131231115);
        if (optionView != null) {
            OptionRow optionItem = OptionRow.bind(optionView);
            missingId = 2131231126;
            View promotionView = ViewBindings.findChildViewById(root, 2131231126);
            if (promotionView != null) {
                PromoRow promotionItem = PromoRow.bind(promotionView);
                missingId = 2131231129;
                View notificationsView = ViewBindings.findChildViewById(root, 2131231129);
                if (notificationsView != null) {
                    PromoRow notificationsItem = PromoRow.bind(notificationsView);
                    missingId = 2131231131;
                    View locationView = ViewBindings.findChildViewById(root, 2131231131);
                    if (locationView != null) {
                        OptionRow locationItem = OptionRow.bind(locationView);
                        missingId = 2131231136;
                        View timeoutView = ViewBindings.findChildViewById(root, 2131231136);
                        if (timeoutView != null) {
                            PromoRow timeoutItem = PromoRow.bind(timeoutView);
                            missingId = 2131231137;
                            View batteryView = ViewBindings.findChildViewById(root, 2131231137);
                            if (batteryView != null) {
                                PromoRow batteryItem = PromoRow.bind(batteryView);
                                // The binding takes the root and the six rows in this exact order;
                                // onViewCreated reads them back by field name.
                                this.binding = new FragmentLayoutBinding(layout, optionItem, promotionItem, notificationsItem, locationItem, timeoutItem, batteryItem);
                                Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                                return layout;
                            }
                        }
                    }
                }
            }
        }
        // missingId is updated before each lookup, so the message names the view that failed. For
        // example, if the first three are found and the fourth is not, it names 2131231131.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // The binding is cleared before the base teardown so the destroyed view hierarchy is not
        // kept reachable from this fragment.
        this.binding = null;
        super.onDestroyView();
    }
}
