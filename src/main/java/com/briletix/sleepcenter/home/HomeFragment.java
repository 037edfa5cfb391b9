/*
 * Runs the home screen: a layout with four card tabs, an info view, two sine-wave views, a start
 * button and a recording indicator. onViewCreated gets a HomeViewModel and subscribes one observer
 * to each of its flows, attaches click listeners, and registers this fragment as the recorder's
 * amplitude listener so that onAmplitude drives the waves. onResume shows the date and registers a
 * time-tick receiver, which onPause unregisters. getTabView and selectTab translate between a
 * card's index in cardsState and one of the four card slots, a mapping that depends on how many
 * cards there are. binding is set in onCreateView and cleared in onDestroyView, and every other
 * method relies on it in between.
 */
package com.briletix.sleepcenter.home;

import app.media.AppUtils;

import app.audio.Recorder;
import app.audio.AmplitudeListener;

import app.view.BaseFragment;
import app.view.LoadingDialog;

import cards.TabView;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;

import com.briletix.sleepcenter.customViews.InfoView;
import com.briletix.sleepcenter.customViews.SinusWaveView;
import com.briletix.sleepcenter.customViews.StartButton;

import app.home.screen.HomeViewModel;
import app.home.screen.HomeNoOpCallback;
import app.home.screen.HomeClickListener;
import app.home.screen.HomeCardId;
import app.home.screen.HomeCardsBinder;
import app.home.screen.HomeStateObserver;
import app.home.screen.HomeRecordingStateUpdater;
import app.home.screen.HomeSleepTimeTextUpdater;
import app.home.screen.HomeHistoryProgressUpdater;
import app.home.screen.HomeScreenCard;
import app.home.screen.HomeViewModelFactory;
import app.home.screen.SelectTabEvent;
import app.home.screen.TimeTickReceiver;

import state.StateKeeper;

import app.databinding.HomeBinding;

import java.time.LocalDateTime;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFragment extends BaseFragment implements AmplitudeListener {
    /**
     * Non-null from onCreateView until onDestroyView; the other methods assert it with
     * checkNotNull.
     */
    public HomeBinding binding;
    /**
     * Made in onViewCreated from the same binding and cleared in onDestroyView.
     */
    public WeakReference<HomeBinding> bindingRef;
    /**
     * A new receiver is created on each resume, so onPause always unregisters the one the latest
     * onResume registered.
     */
    public TimeTickReceiver timeTickReceiver;
    /**
     * stopRecIndicator cancels it and resets it to null, so a second call finds no timer.
     */
    public Timer refreshTimer;
    public HomeViewModel viewModel;
    /**
     * Built in onViewCreated with a message from a string resource.
     */
    public LoadingDialog updatingHistoryProgressHUD;
    /**
     * Added to the back-press dispatcher with the view lifecycle owner, so the dispatcher drops it
     * when that view lifecycle is destroyed.
     */
    public final HomeNoOpCallback stateObserver = new HomeNoOpCallback();

    public HomeFragment() {
        super("HomeFragment");
    }

    // Animates the given property of the view towards 1 with a spring.
    public static final void animateView(HomeFragment fragment, View view, DynamicAnimation.ViewProperty property) {
        SpringForce spring = new SpringForce();
        // Stiffness 200 is a natural frequency of sqrt(200).
        spring.setStiffness(200.0F);
        // A damping ratio below 1 is underdamped, so the property overshoots 1 and oscillates
        // before it settles.
        spring.setDampingRatio(0.6F);
        spring.setFinalPosition(1.0F);
        // A new animation is built on every call; none is kept on the fragment.
        SpringAnimation animation = new SpringAnimation(view, property);
        animation.setSpring(spring);
        // start must run on the main thread. An animation already running is left alone; the start
        // value is read once from the view's current property value.
        animation.start();
    }

    @Override
    public final void onPause() {
        // getContext is null once the fragment is detached, and then the unregister is skipped.
        Context context = getContext();
        if (context != null) {
            // Pairs with the registration in onResume.
            context.unregisterReceiver(this.timeTickReceiver);
        }
        // Touches binding, which is why this runs before super.onPause and while the view still
        // exists.
        stopRecIndicator();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        HomeBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The date is written at once because TIME_TICK fires only at minute boundaries, so the
        // first tick could be up to a minute away.
        LocalDateTime now = LocalDateTime.now();
        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        String format = AppUtils.formatDateTime(now);
        binding.tvHomeDate.setText(format);
        this.timeTickReceiver = new TimeTickReceiver(this);
        Context context = getContext();
        if (context != null) {
            // TIME_TICK reaches only receivers registered at runtime like this one, so the
            // receiver is tied to resume and pause.
            context.registerReceiver(this.timeTickReceiver, new IntentFilter("android.intent.action.TIME_TICK"));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The same factory object backs every creation; onDestroyView clears the store, so a new
        // model is built on each view creation.
        ViewModelProvider.Factory factory = AppUtils.createLazy(HomeViewModelFactory.INSTANCE);
        ViewModelStore store = getViewModelStore();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        Class<HomeViewModel> modelClass = HomeViewModel.class;
        String className = modelClass.getCanonicalName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key scheme as ViewModelProvider.get(Class): the default-key prefix plus the
        // canonical name.
        this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
        HomeBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // onAmplitude adds this shift to primaryWave's phase on each call; secondaryWave's shift
        // is not set here.
        binding.primaryWave.setPhaseShift(0.15f);
        // A static slot, so amplitude callbacks reach this fragment until onDestroyView nulls it.
        Recorder.levelListener = this;
        HomeBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        this.bindingRef = new WeakReference<>(binding2);
        Context context = requireContext();
        String message = getString(2131886591);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        this.updatingHistoryProgressHUD = new LoadingDialog(context, message);
        HomeViewModel reportViewModel = this.viewModel;
        if (reportViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The info view moves to its next text only when recording is off at the time the view is
        // created.
        if (!reportViewModel.recordingState.getValue().booleanValue()) {
            HomeBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.infoView.showNextText();
        }
        HomeViewModel reportViewModel2 = this.viewModel;
        if (reportViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // cardsState also drives getTabView and selectTab, which read its current list directly.
        AppUtils.collectFlowInLifecycle(this, reportViewModel2.cardsState, new HomeCardsBinder(this, null));
        HomeViewModel reportViewModel3 = this.viewModel;
        if (reportViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Each state flow gets its own HomeStateObserver, told apart by the int argument, 0
        // through 4 across the five subscriptions.
        AppUtils.collectStateFlowInLifecycle(this, reportViewModel3.recordingState, new HomeStateObserver(this, 0));
        HomeViewModel reportViewModel4 = this.viewModel;
        if (reportViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        AppUtils.collectFlowInLifecycle(this, reportViewModel4.events, new HomeRecordingStateUpdater(this, null));
        HomeViewModel reportViewModel5 = this.viewModel;
        if (reportViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        AppUtils.collectFlowInLifecycle(this, reportViewModel5.messages, new HomeSleepTimeTextUpdater(this, null));
        HomeViewModel reportViewModel6 = this.viewModel;
        if (reportViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        AppUtils.collectFlowInLifecycle(this, reportViewModel6.commands, new HomeHistoryProgressUpdater(this, null));
        HomeViewModel reportViewModel7 = this.viewModel;
        if (reportViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        HomeStateObserver customStateObserver = new HomeStateObserver(this, 1);
        StateKeeper customStateFlow = reportViewModel7.customState;
        Intrinsics.checkNotNullParameter(customStateFlow, "customStateFlow");
        AppUtils.collectStateFlowInLifecycle(this, customStateFlow, customStateObserver);
        HomeViewModel reportViewModel8 = this.viewModel;
        if (reportViewModel8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        AppUtils.collectStateFlowInLifecycle(this, reportViewModel8.uiState, new HomeStateObserver(this, 2));
        HomeViewModel reportViewModel9 = this.viewModel;
        if (reportViewModel9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        AppUtils.collectStateFlowInLifecycle(this, reportViewModel9.settingsState, new HomeStateObserver(this, 3));
        HomeViewModel reportViewModel10 = this.viewModel;
        if (reportViewModel10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        AppUtils.collectStateFlowInLifecycle(this, reportViewModel10.progressState, new HomeStateObserver(this, 4));
        HomeBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        // One HomeClickListener per clickable view, numbered 0 to 5: start button, action icon,
        // then cards one to four.
        binding4.startButton.setOnClickListener(new HomeClickListener(this, 0));
        HomeBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        binding5.ivAction.setOnClickListener(new HomeClickListener(this, 1));
        HomeBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        ((ConstraintLayout) binding6.card1.root).setOnClickListener(new HomeClickListener(this, 2));
        HomeBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        ((ConstraintLayout) binding7.card2.root).setOnClickListener(new HomeClickListener(this, 3));
        HomeBinding binding8 = this.binding;
        Intrinsics.checkNotNull(binding8);
        ((ConstraintLayout) binding8.card3.root).setOnClickListener(new HomeClickListener(this, 4));
        HomeBinding binding9 = this.binding;
        Intrinsics.checkNotNull(binding9);
        ((ConstraintLayout) binding9.card4.root).setOnClickListener(new HomeClickListener(this, 5));
        // Registered last, once the view model and binding are in place.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), this.stateObserver);
    }

    public final TabView getTabView(HomeCardId homeCardId) {
        HomeViewModel cardsViewModel = this.viewModel;
        if (cardsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Linear search for the first card with this id; a match at position 2 leaves indexOf at
        // 2, and no match sets it to -1 and returns null.
        Iterator iterator = ((List) cardsViewModel.cardsState.getValue()).iterator();
        int indexOf = 0;
        while (true) {
            if (!iterator.hasNext()) {
                indexOf = -1;
                break;
            }
            if (((HomeScreenCard) iterator.next()).id == homeCardId) {
                break;
            }
            indexOf++;
        }
        if (indexOf < 0) {
            return null;
        }
        HomeViewModel reportViewModel = this.viewModel;
        if (reportViewModel != null) {
            // The list has at least one card here because a match was found. With 1 card the slot
            // is card1. With 2 cards, index 0 goes to card1 and 1 to card3. With 3 cards, 0, 1 and
            // 2 go to card1, card3 and card4. With more, 0 to 2 go to card1 to card3 and anything
            // later to card4. For example, 3 cards at index 1 give card3.
            int size = ((List) reportViewModel.cardsState.getValue()).size();
            if (size == 1) {
                HomeBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                return binding.card1;
            } else if (size == 2) {
                if (indexOf == 0) {
                    HomeBinding binding2 = this.binding;
                    Intrinsics.checkNotNull(binding2);
                    return binding2.card1;
                }
                HomeBinding binding3 = this.binding;
                Intrinsics.checkNotNull(binding3);
                return binding3.card3;
            } else if (size != 3) {
                if (indexOf == 0) {
                    HomeBinding binding4 = this.binding;
                    Intrinsics.checkNotNull(binding4);
                    return binding4.card1;
                } else if (indexOf == 1) {
                    HomeBinding binding5 = this.binding;
                    Intrinsics.checkNotNull(binding5);
                    return binding5.card2;
                } else if (indexOf == 2) {
                    HomeBinding binding6 = this.binding;
                    Intrinsics.checkNotNull(binding6);
                    return binding6.card3;
                } else {
                    HomeBinding binding7 = this.binding;
                    Intrinsics.checkNotNull(binding7);
                    return binding7.card4;
                }
            } else if (indexOf == 0) {
                HomeBinding binding8 = this.binding;
                Intrinsics.checkNotNull(binding8);
                return binding8.card1;
            } else if (indexOf == 1) {
                HomeBinding binding9 = this.binding;
                Intrinsics.checkNotNull(binding9);
                return binding9.card3;
            } else {
                HomeBinding binding10 = this.binding;
                Intrinsics.checkNotNull(binding10);
                return binding10.card4;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public final void selectTab(int i) {
        int i2;
        HomeViewModel reportViewModel = this.viewModel;
        if (reportViewModel != null) {
            // The inverse of getTabView when i is the 0-based slot of card1 to card4. With 3
            // cards, slot 3 (card4) gives index 2 and slot 2 (card3) gives 1, matching the forward
            // mapping. With 2 cards, any nonzero slot gives 1.
            int size = ((List) reportViewModel.cardsState.getValue()).size();
            if (size != 1) {
                if (size != 2) {
                    if (size == 3) {
                        if (i == 0) {
                            i2 = 0;
                        } else {
                            i2 = i != 2 ? 2 : 1;
                        }
                    } else {
                        // With any other size the slot is used as the index, so i must be below
                        // the list size or get throws IndexOutOfBoundsException.
                        i2 = i;
                    }
                } else if (i != 0) {
                    i2 = 1;
                } else {
                    i2 = 0;
                }
            } else {
                i2 = 0;
            }
            HomeViewModel reportViewModel2 = this.viewModel;
            if (reportViewModel2 != null) {
                HomeCardId cardId = ((HomeScreenCard) ((List) reportViewModel2.cardsState.getValue()).get(i2)).id;
                HomeViewModel reportViewModel3 = this.viewModel;
                if (reportViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Selection goes through the view model as an event with the card's id rather than
                // by changing views here.
                reportViewModel3.onEvent(new SelectTabEvent(cardId));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public final void stopRecIndicator() {
        // Cancelling and then nulling makes repeat calls harmless; the indicator views are hidden
        // each time.
        Timer timer = this.refreshTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.refreshTimer = null;
        HomeBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ImageView imageView = binding.ivRecIndicator;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivRecIndicator");
        AppUtils.makeInvisible(imageView);
        HomeBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        TextView textView = binding2.tvRecIndicator;
        Intrinsics.checkNotNullExpressionValue(textView, "tvRecIndicator");
        AppUtils.makeInvisible(textView);
    }

    @Override
    public final void onAmplitude(float f) {
        // level = 1 - (f-1)^10. f=1 gives 1, f=0.5 gives about 0.999, and f=0 gives 0, which the
        // max below raises to 0.01. The exponent is even, so the sign of f-1 does not matter, and
        // any f outside 0 to 2 makes level negative and floors it at 0.01.
        double base = f - 1.0f;
        try {
            float level = 1.0f - ((float) Math.pow(base, 10.0d));
            HomeBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            SinusWaveView sinusWaveView = binding.primaryWave;
            // Advancing the phase by phaseShift on each sample moves the wave once per amplitude
            // update.
            sinusWaveView.phase = sinusWaveView.phase + sinusWaveView.phaseShift;
            sinusWaveView.amplitude = Math.max(level, 0.01f);
            // postInvalidate queues the redraw on the UI thread and may be called from any thread.
            sinusWaveView.postInvalidate();
            HomeBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            SinusWaveView sinusWaveView2 = binding2.secondaryWave;
            sinusWaveView2.phase = sinusWaveView2.phase + sinusWaveView2.phaseShift;
            sinusWaveView2.amplitude = Math.max(level, 0.01f);
            sinusWaveView2.postInvalidate();
        } catch (NullPointerException unused) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131427384, viewGroup, false);
        // i tracks the view being looked up, so the final exception names the first missing view.
        int i = 2131230840;
        ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131230840);
        if (topLayout != null) {
            i = 2131231071;
            View p = ViewBindings.findChildViewById(inflate, 2131231071);
            if (p != null) {
                // Each card view is wrapped in its own TabView binding before the next lookup.
                TabView bind = TabView.bind(p);
                i = 2131231072;
                View p2 = ViewBindings.findChildViewById(inflate, 2131231072);
                if (p2 != null) {
                    TabView bind2 = TabView.bind(p2);
                    i = 2131231073;
                    View p3 = ViewBindings.findChildViewById(inflate, 2131231073);
                    if (p3 != null) {
                        TabView bind3 = TabView.bind(p3);
                        i = 2131231074;
                        View p4 = ViewBindings.findChildViewById(inflate, 2131231074);
                        if (p4 != null) {
                            TabView bind4 = TabView.bind(p4);
                            i = 2131231106;
                            InfoView infoView = (InfoView) ViewBindings.findChildViewById(inflate, 2131231106);
                            if (infoView != null) {
                                i = 2131231140;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131231140);
                                if (imageView != null) {
                                    i = 2131231146;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131231146);
                                    if (imageView2 != null) {
                                        i = 2131231164;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131231164);
                                        if (imageView3 != null) {
                                            i = 2131231202;
                                            SinusWaveView waveView = (SinusWaveView) ViewBindings.findChildViewById(inflate, 2131231202);
                                            if (waveView != null) {
                                                i = 2131231209;
                                                // Checked for presence only; the result is not
                                                // stored in the binding.
                                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131231209)) != null) {
                                                    i = 2131231414;
                                                    SinusWaveView waveView2 = (SinusWaveView) ViewBindings.findChildViewById(inflate, 2131231414);
                                                    if (waveView2 != null) {
                                                        i = 2131231503;
                                                        StartButton startButton = (StartButton) ViewBindings.findChildViewById(inflate, 2131231503);
                                                        if (startButton != null) {
                                                            i = 2131231507;
                                                            // Presence checks only, like the one above; neither
                                                            // layout is stored.
                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131231507)) != null) {
                                                                i = 2131231564;
                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131231564)) != null) {
                                                                    i = 2131231601;
                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131231601);
                                                                    if (textView != null) {
                                                                        i = 2131231649;
                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131231649);
                                                                        if (textView2 != null) {
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                            // Built only after every lookup succeeded, so no
                                                                            // field of the binding is null.
                                                                            HomeBinding binding2 = new HomeBinding(constraintLayout, topLayout, bind, bind2, bind3, bind4, infoView, imageView, imageView2, imageView3, waveView, waveView2, startButton, textView, textView2);
                                                                            this.binding = binding2;
                                                                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                                            return constraintLayout;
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Cleared first, so no new amplitude callbacks target this fragment while the views are
        // torn down.
        Recorder.levelListener = null;
        HomeBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        InfoView infoView = binding.infoView;
        // The info view's cycle timer is cancelled and nulled, and its other timers are stopped,
        // before binding is released.
        Timer timer = infoView.cycleTimer;
        if (timer != null) {
            timer.cancel();
        }
        infoView.cycleTimer = null;
        infoView.cancelTimers();
        WeakReference<HomeBinding> weakReference = this.bindingRef;
        if (weakReference != null) {
            // Empties the weak reference so no holder of it still reaches the old binding.
            weakReference.clear();
        }
        this.binding = null;
        // Clearing the store drops HomeViewModel with the view, so the next onViewCreated builds
        // a fresh one through HomeViewModelFactory.
        getViewModelStore().clear();
        super.onDestroyView();
    }
}
