/*
 * Runs the time-to-sleep settings screen. onCreateView inflates the layout, checks every required
 * child view in a fixed order, and builds a TimeToSleepBinding from the ones it keeps.
 * onViewCreated gets SleepSettingsViewModel and starts collectors for enabled, playNextMode and
 * labelState, plus an event observer. It then reads the current values of enabled, playNextMode,
 * delay and threshold to set the switch and the three radio groups, attaching each listener only
 * after the initial state is applied. Navigation arguments come from viewModelLazy, which the
 * constructor creates. onDestroyView nulls the binding, so the binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.briletix.sleepcenter.settings.timeToSleep;

import layouts.TimeToSleepBinding;

import app.datastore.ActivationRadioUpdater;
import app.datastore.CompoundCheckListener;
import app.datastore.EffectHandler;
import app.datastore.FactoryProducer;
import app.datastore.RadioCheckListener;
import app.datastore.SleepSettingsViewModel;
import app.datastore.SleepSummaryLoader;
import app.datastore.TorreFenLabelUpdater;
import app.datastore.TimeToSleepArgs;
import app.datastore.ToggleVisibilityUpdater;
import app.datastore.ViewModelFactory;

import errors.UnknownStateException;

import app.media.AppUtils;

import compat.DrawableLoader;

import flows.ValueHolder;

import app.view.BaseFragment;

import sections.SectionBinding;

import banners.PromoBinding;

import time.DurationUtils;
import time.DurationUnit;

import factories.ModelFactory;

import viewmodel.CreationExtras;

import provider.ModelProvider;

import coroutines.CoroutineHelper;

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

import views.ViewLookup;

import com.briletix.sleepcenter.R;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.settings.flow.PlayNextMode;

import runtime.ClassReferences;
import runtime.Intrinsics;
import runtime.KClassRef;

public final class TimeToSleepFragment extends BaseFragment {
    /**
     * Set at the end of onCreateView and cleared in onDestroyView. onViewCreated calls
     * checkNotNull on it before every use.
     */
    public TimeToSleepBinding binding;
    /**
     * Assigned in onViewCreated. Each later use re-reads the field and calls
     * throwUninitializedPropertyAccessException if it is null.
     */
    public SleepSettingsViewModel viewModel;
    /**
     * Built from the TimeToSleepArgs class and FactoryProducer(0, this). onViewCreated calls
     * getValue on it to get the screen's arguments.
     */
    public final ModelProvider viewModelLazy;
    /**
     * Starts as true. Nothing in this class reads it or changes it.
     */
    public boolean isFirstVisit;

    public TimeToSleepFragment() {
        super("TimeToSleepFragment");

        viewModelLazy = new ModelProvider(
                ClassReferences.kotlinClass(TimeToSleepArgs.class),
                new FactoryProducer(0, this));

        isFirstVisit = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ModelFactory factory = AppUtils.viewModelFactory(ViewModelFactory.INSTANCE);
        ViewModelStore viewModelStore = getViewModelStore();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();

        // The provider is built on this fragment's own ViewModelStore with the factory and default
        // creation extras. A repeated get with the same key therefore returns the same
        // SleepSettingsViewModel.
        ModelProvider viewModelProvider = new ModelProvider(viewModelStore, factory, creationExtras);
        KClassRef kClass = ClassReferences.kotlinClass(SleepSettingsViewModel.class);
        String canonicalName = j1_2.B(kClass);

        // A null name means no store key can be formed, so the class is rejected in the same way
        // as local and anonymous classes.
        if (canonicalName == null) {

            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");

        }

        // The key is the default-key prefix plus the canonical name. If no instance is stored
        // under it yet, the factory creates one.
        SleepSettingsViewModel settingsViewModel = (SleepSettingsViewModel) viewModelProvider.get(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
        this.viewModel = settingsViewModel;

        // The three flow collectors and the event observer are all registered before the widgets
        // get their initial values further down.
        ToggleVisibilityUpdater coroutine = new ToggleVisibilityUpdater(this, null);
        AppUtils.collectFlow(this, settingsViewModel.enabled, coroutine);

        // The field is re-read after each registration. A null value stops the method with an
        // uninitialized-property exception.
        settingsViewModel = this.viewModel;
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        ActivationRadioUpdater coroutine2 = new ActivationRadioUpdater(this, null);
        AppUtils.collectFlow(this, settingsViewModel.playNextMode, coroutine2);

        settingsViewModel = this.viewModel;
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        TorreFenLabelUpdater coroutine3 = new TorreFenLabelUpdater(this, null);
        AppUtils.collectFlow(this, settingsViewModel.labelState, coroutine3);

        settingsViewModel = this.viewModel;
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // Events are observed separately from the state flows, through AppUtils.observeEvents,
        // with EffectHandler built with selector 0.
        EffectHandler coroutine4 = new EffectHandler(0, this);
        AppUtils.observeEvents(this, settingsViewModel.events, coroutine4);

        // The arguments are only read here. The flag openedFromActivationDelayNotification decides
        // whether the analytics call below runs.
        TimeToSleepArgs args = (TimeToSleepArgs) viewModelLazy.getValue();
        if (args.openedFromActivationDelayNotification) {
            // The analytics instance is fetched from the fragment's context only when the flag is
            // true. If the flag is false, no analytics call is made at all.
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(requireContext());
            analytics.a("notifi_Every_evening_delay_clicked", null);
        }

        // checkNotNull throws if onViewCreated runs without onCreateView having produced a
        // binding.
        TimeToSleepBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);

        // The promo header gets the alarm icon and the settings title string, and its subtitle is
        // hidden through AppUtils.hide.
        PromoBinding promo = (PromoBinding) binding.promo;
        ((ImageView) promo.icon).setImageDrawable(DrawableLoader.getDrawable(requireContext(), R.drawable.ic_alarm_24dp));
        String title = getString(R.string.time_to_sleep_settings);
        ((TextView) promo.title).setText(title);
        AppUtils.hide((TextView) promo.subtitle);

        settingsViewModel = this.viewModel;
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // The switch is seeded from the current value held by enabled's state, instead of waiting
        // for the collector above to emit.
        ValueHolder flow = (ValueHolder) settingsViewModel.enabled.state;
        boolean checked = (Boolean) flow.getValue();
        SwitchCompat switchView = (SwitchCompat) promo.switchView;
        switchView.setChecked(checked);
        // The listener is attached after setChecked, so setting the initial value does not call it
        // as if the user had toggled the switch.
        switchView.setOnCheckedChangeListener(new CompoundCheckListener(0, this));

        binding = this.binding;
        Intrinsics.checkNotNull(binding);

        settingsViewModel = this.viewModel;
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // Only the ordinal is used. Ordinal 0 checks smart_alarm, ordinal 1 checks alarm_clock,
        // and any other ordinal throws UnknownStateException, so a new PlayNextMode constant needs
        // its own branch here.
        int index = ((PlayNextMode) ((ValueHolder) settingsViewModel.playNextMode.state).getValue()).ordinal();
        Integer button = null;
        if (index == 0) {
            button = R.id.smart_alarm;
        } else if (index == 1) {
            button = R.id.alarm_clock;
        } else {
            throw new UnknownStateException();
        }

        RadioGroup group = (RadioGroup) binding.playNextGroup;
        // The group is checked before its listener is set, so the initial selection is not
        // reported to the listener.
        group.check(button.intValue());

        // Each of the three groups gets its own RadioCheckListener, told apart by the second
        // argument: 0 for play-next, 1 for delay, 2 for threshold.
        group.setOnCheckedChangeListener(new RadioCheckListener(this, 0));

        binding = this.binding;
        Intrinsics.checkNotNull(binding);

        settingsViewModel = this.viewModel;
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // The stored delay is read from the current value of delay's state and compared using its
        // raw long value.
        ValueHolder flow1 = (ValueHolder) settingsViewModel.delay.state;

        DurationUtils factor = (DurationUtils) flow1.getValue();
        long value = factor.rawValue;

        // Pick the radio button matching the stored delay; unknown values leave the group unchecked
        Integer button2;
        // Each branch compares the raw delay with the result of j1_2.X for one amount and unit
        // pair, using DurationUtils.equalsRaw. The nine pairs are tested in order and the first
        // match wins. For example, a raw value equal to j1_2.X(10, MINUTES) selects
        // R.id.ten_minutes.
        if (DurationUtils.equalsRaw(value, j1_2.X(5, DurationUnit.MINUTES))) {
            button2 = R.id.five_minutes;

        } else if (DurationUtils.equalsRaw(value, j1_2.X(10, DurationUnit.MINUTES))) {
            button2 = R.id.ten_minutes;

        } else if (DurationUtils.equalsRaw(value, j1_2.X(15, DurationUnit.MINUTES))) {
            button2 = R.id.fifteen_minutes;

        } else if (DurationUtils.equalsRaw(value, j1_2.X(20, DurationUnit.MINUTES))) {
            button2 = R.id.twenty_minutes;

        } else if (DurationUtils.equalsRaw(value, j1_2.X(30, DurationUnit.MINUTES))) {
            button2 = R.id.twenty_five_minutes;

        } else if (DurationUtils.equalsRaw(value, j1_2.X(45, DurationUnit.MINUTES))) {
            button2 = R.id.thirty_minutes;

        } else if (DurationUtils.equalsRaw(value, j1_2.X(60, DurationUnit.MINUTES))) {
            button2 = R.id.forty_five_minutes;

        } else if (DurationUtils.equalsRaw(value, j1_2.X(2, DurationUnit.HOURS))) {
            button2 = R.id.one_hour;

        } else if (DurationUtils.equalsRaw(value, j1_2.X(3, DurationUnit.HOURS))) {
            button2 = R.id.one_hour_fifteen_minutes;

        } else {
            button2 = null;

        }

        RadioGroup group2 = (RadioGroup) binding.factorsGroup;
        // A null button2 skips the check call, which leaves the group in its inflated state.
        if (button2 != null) {
            group2.check(button2.intValue());
        }
        // As with the other groups, the listener is attached only after the initial check.
        group2.setOnCheckedChangeListener(new RadioCheckListener(this, 1));

        // SleepSummaryLoader runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed. It is launched between the delay and threshold setup.
        CoroutineHelper.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, 0,
                new SleepSummaryLoader(this, null), 3);

        // binding and viewModel are re-read and null-checked again before the threshold group is
        // set up.
        binding = this.binding;
        Intrinsics.checkNotNull(binding);

        settingsViewModel = this.viewModel;
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // The threshold is read in the same way as the delay, from the current value of
        // threshold's state, as a raw long.
        ValueHolder flow2 = (ValueHolder) settingsViewModel.threshold.state;
        DurationUtils threshold = (DurationUtils) flow2.getValue();
        long thresholdValue = threshold.rawValue;

        Integer button3;
        // There are eight pairs here, tested in order, and the first match wins. The last pair,
        // (-1, MINUTES), maps to thirty_minutes_threshold_like_eeg. If nothing matches, button3
        // stays null and group3 is left unchecked.
        if (DurationUtils.equalsRaw(thresholdValue, j1_2.X(10, DurationUnit.MINUTES))) {
            button3 = R.id.five_minutes_threshold;

        } else if (DurationUtils.equalsRaw(thresholdValue, j1_2.X(15, DurationUnit.MINUTES))) {
            button3 = R.id.ten_minutes_threshold;

        } else if (DurationUtils.equalsRaw(thresholdValue, j1_2.X(20, DurationUnit.MINUTES))) {
            button3 = R.id.fifteen_minutes_threshold;

        } else if (DurationUtils.equalsRaw(thresholdValue, j1_2.X(30, DurationUnit.MINUTES))) {
            button3 = R.id.twenty_minutes_threshold;

        } else if (DurationUtils.equalsRaw(thresholdValue, j1_2.X(45, DurationUnit.MINUTES))) {
            button3 = R.id.twenty_five_minutes_threshold;

        } else if (DurationUtils.equalsRaw(thresholdValue, j1_2.X(60, DurationUnit.MINUTES))) {
            button3 = R.id.thirty_minutes_threshold;

        } else if (DurationUtils.equalsRaw(thresholdValue, j1_2.X(90, DurationUnit.MINUTES))) {
            button3 = R.id.forty_five_minutes_threshold;

        } else if (DurationUtils.equalsRaw(thresholdValue, j1_2.X(-1, DurationUnit.MINUTES))) {
            button3 = R.id.thirty_minutes_threshold_like_eeg;

        } else {
            button3 = null;

        }

        RadioGroup group3 = (RadioGroup) binding.sensitivityGroup;
        if (button3 != null) {
            // Only a matched value changes the group's selection.
            group3.check(button3.intValue());
        }
        // Listener index 2 marks this as the threshold group for RadioCheckListener.
        group3.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) (new RadioCheckListener(this, 2)));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_time_to_sleep_settings, container, false);

        // Each required child is looked up in turn; the first missing one is reported by its resource name
        int layoutId = R.id.cardiac_activity;

        // The first three layouts are kept for the binding. emg, which follows, is only checked
        // for existence.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findChildViewById(view, layoutId);
        if (constraintLayout != null) {

            layoutId = R.id.cardiac_activities;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewLookup.findChildViewById(view, layoutId);
            if (constraintLayout2 != null) {

                layoutId = R.id.eeg;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewLookup.findChildViewById(view, layoutId);
                if (constraintLayout3 != null) {

                    layoutId = R.id.emg;
                    if ((ConstraintLayout) ViewLookup.findChildViewById(view, layoutId) != null) {

                        layoutId = R.id.movement;
                        // The movement child is wrapped as a SectionBinding. The promo child that
                        // follows is wrapped as a PromoBinding.
                        View includeView = ViewLookup.findChildViewById(view, layoutId);

                        if (includeView != null) {

                            SectionBinding sectionBinding = SectionBinding.bind(includeView);
                            layoutId = R.id.promo;

                            View promoView = ViewLookup.findChildViewById(view, layoutId);

                            if (promoView != null) {

                                PromoBinding promoBinding = PromoBinding.bind(promoView);
                                layoutId = R.id.logo;

                                // The logo and settings images are required, but they are not kept
                                // in the binding.
                                if ((ImageView) ViewLookup.findChildViewById(view, layoutId) != null) {
                                    layoutId = R.id.settings;

                                    if ((ImageView) ViewLookup.findChildViewById(view, layoutId) != null) {
                                        layoutId = R.id.smart_alarm;

                                        // Of all the radio buttons, only smart_alarm and
                                        // alarm_clock are kept in the binding. The others are
                                        // checked for existence only, so removing any of them from
                                        // the layout makes inflation fail.
                                        RadioButton radioButton = (RadioButton) ViewLookup.findChildViewById(view, layoutId);
                                        if (radioButton != null) {
                                            layoutId = R.id.ten_minutes;

                                            if ((RadioButton) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                layoutId = R.id.fifteen_minutes;

                                                if ((RadioButton) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                    layoutId = R.id.twenty_minutes;

                                                    if ((RadioButton) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                        layoutId = R.id.one_hour;

                                                        if ((RadioButton) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                            layoutId = R.id.twenty_five_minutes;

                                                            if ((RadioButton) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                                layoutId = R.id.one_hour_fifteen_minutes;

                                                                if ((RadioButton) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                                    layoutId = R.id.thirty_minutes;

                                                                    if ((RadioButton) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                                        layoutId = R.id.five_minutes;

                                                                        if ((RadioButton) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                                            layoutId = R.id.forty_five_minutes;

                                                                            if ((RadioButton) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                                                layoutId = R.id.thirty_minutes_threshold_like_eeg;

                                                                                if ((RadioButton) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                                                    layoutId = R.id.alarm_clock;

                                                                                    RadioButton radioButton2 = (RadioButton) ViewLookup.findChildViewById(view, layoutId);
                                                                                    if (radioButton2 != null) {
                                                                                        // The seven threshold buttons are checked next. Each
                                                                                        // is required but none is kept.
                                                                                        layoutId = R.id.five_minutes_threshold;

                                                                                        if ((RadioButton) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                                                            layoutId = R.id.ten_minutes_threshold;

                                                                                            if ((RadioButton) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                                                                layoutId = R.id.fifteen_minutes_threshold;

                                                                                                if ((RadioButton) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                                                                    layoutId = R.id.twenty_minutes_threshold;

                                                                                                    if ((RadioButton) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                                                                        layoutId = R.id.twenty_five_minutes_threshold;

                                                                                                        if ((RadioButton) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                                                                            layoutId = R.id.thirty_minutes_threshold;

                                                                                                            if ((RadioButton) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                                                                                layoutId = R.id.forty_five_minutes_threshold;

                                                                                                                if ((RadioButton) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                                                                                    layoutId = R.id.play_next_mode_selection;
                                                                                                                    // The play-next, factors and threshold groups are
                                                                                                                    // the three RadioGroups passed to the binding.
                                                                                                                    RadioGroup radioGroup = (RadioGroup) ViewLookup.findChildViewById(view, layoutId);

                                                                                                                    if (radioGroup != null) {
                                                                                                                        layoutId = R.id.time_to_sleep_factors_group;
                                                                                                                        RadioGroup radioGroup2 = (RadioGroup) ViewLookup.findChildViewById(view, layoutId);

                                                                                                                        if (radioGroup2 != null) {
                                                                                                                            layoutId = R.id.time_to_sleep_threshold;
                                                                                                                            RadioGroup radioGroup3 = (RadioGroup) ViewLookup.findChildViewById(view, layoutId);

                                                                                                                            if (radioGroup3 != null) {
                                                                                                                                // The title icon and the three title text views are
                                                                                                                                // the last required children. They are checked but
                                                                                                                                // not kept.
                                                                                                                                layoutId = R.id.title_icon;

                                                                                                                                if ((ImageView) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                                                                                                    layoutId = R.id.title1;

                                                                                                                                    if ((TextView) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                                                                                                        layoutId = R.id.title2;

                                                                                                                                        if ((TextView) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                                                                                                            layoutId = R.id.title3;

                                                                                                                                            if ((TextView) ViewLookup.findChildViewById(view, layoutId) != null) {
                                                                                                                                                // The root is the inflated view itself, so the
                                                                                                                                                // layout's top element must be a ConstraintLayout or
                                                                                                                                                // this cast fails.
                                                                                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                                                                                // The constructor's argument order has to match
                                                                                                                                                // TimeToSleepBinding's parameters: root, the three
                                                                                                                                                // layouts, section, promo, the two kept buttons,
                                                                                                                                                // then the three groups.
                                                                                                                                                this.binding = new TimeToSleepBinding(root, constraintLayout, constraintLayout2, constraintLayout3, sectionBinding, promoBinding, radioButton, radioButton2, radioGroup, radioGroup2, radioGroup3);
                                                                                                                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                                                                return root;
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached from any failed lookup. layoutId still holds the id that failed, so
        // getResourceName reports exactly which view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
    }

    @Override
    public final void onDestroyView() {
        // The binding is released before super.onDestroyView, so no reference to the destroyed
        // view hierarchy is kept.
        this.binding = null;
        super.onDestroyView();
    }
}
