package com.briletix.sleepcenter.home;

import app.media.AppUtils;
import app.media.ObserveFragmentStep;

import flow.StateHolder;

import app.audio.Recorder;
import app.audio.AmplitudeListener;

import app.view.BaseFragment;
import app.view.LoadingDialog;

import cards.TabView;

import props.ViewProperty;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.U_2;
import androidx.lifecycle.ViewModelStore;

import com.briletix.sleepcenter.customViews.InfoView;
import com.briletix.sleepcenter.customViews.SinusWaveView;
import com.briletix.sleepcenter.customViews.StartButton;
import com.google.android.gms.internal.measurement.j1_2;

import receivers.TimeTickReceiver;

import anim.SharedProvider;
import anim.SpringAnimator;
import anim.SpringConfig;
import anim.AnimationScheduler;
import anim.AnimationFrame;

import app.home.screen.ReportViewModel;
import app.home.screen.HomeNoOpCallback;
import app.home.screen.HomeClickListener;
import homescreen.HomeCardId;
import app.home.screen.HomeCardsBinder;
import app.home.screen.HomeStateObserver;
import homescreen.HomeEventsCollector;
import homescreen.HomeMessagesCollector;
import homescreen.HomeCommandsCollector;
import app.home.screen.HomeScreenCard;
import app.home.screen.HomeViewModelFactory;
import homescreen.SelectTabEvent;

import state.CustomStateFlow;

import views.ViewLookup;

import databinding.HomeBinding;

import coroutines.CoroutineHelper;

import factory.ModelFactory;

import j$.time.LocalDateTime;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

import extras.ViewModelExtras;

import runtime.KClassRef;
import runtime.NullChecks;
import runtime.ClassReferences;

public final class HomeFragment extends BaseFragment implements AmplitudeListener {
    /**
     * Non-null only between onCreateView and onDestroyView; methods that use it fail outside that
     * window.
     */
    public HomeBinding binding;
    /**
     * Weak copy of binding, set in onViewCreated and cleared in onDestroyView.
     */
    public WeakReference<HomeBinding> bindingRef;
    public TimeTickReceiver timeTickReceiver;
    public Timer refreshTimer;
    public ReportViewModel viewModel;
    public LoadingDialog tooltip;
    public final HomeNoOpCallback stateObserver = new HomeNoOpCallback();

    public HomeFragment() {
        super("HomeFragment");
    }

    // Animates the given property of the view towards 1 with a spring.
    public static final void animateSpring(HomeFragment fragment, View view, ViewProperty property) {
        SpringConfig spring = new SpringConfig();
        spring.naturalFrequency = Math.sqrt(200.0F);
        spring.dampingRatio = 0.6F;
        spring.initialized = false;
        spring.finalPosition = 1.0F;
        SpringAnimator animation = new SpringAnimator(view, property);
        animation.spring = spring;
        double finalPosition = (float) spring.finalPosition;
        if (finalPosition > Float.MAX_VALUE) {
            throw new UnsupportedOperationException("Final position of the spring cannot be greater than the max value.");
        }
        if (finalPosition < -3.4028235E38F) {
            throw new UnsupportedOperationException("Final position of the spring cannot be less than the min value.");
        }
        // End-of-animation thresholds: value within 0.75 of the smallest visible change, velocity
        // 62.5 times that. With minVisibleChange 0.004 the value threshold is 0.003 and the
        // velocity threshold 0.1875.
        spring.valueThreshold = Math.abs((double) (animation.minVisibleChange * 0.75F));
        spring.velocityThreshold = spring.valueThreshold * 62.5;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new AndroidRuntimeException("Animations may only be started on the main thread");
        }
        // An animation already running is left alone; the start value is read once from the view's
        // current property value.
        if (!animation.running) {
            animation.running = true;
            float value = animation.property.getValue(animation.target);
            animation.value = value;
            if (value > Float.MAX_VALUE || value < -3.4028235E38F) {
                throw new IllegalArgumentException("Starting value need to be in between min value and max value");
            }
            // The scheduler is per thread. A frame callback is posted only when its list is empty,
            // so at most one is pending, and the contains check keeps an animation from being
            // registered twice.
            ThreadLocal local = AnimationScheduler.LOCAL_INSTANCE;
            if (local.get() == null) {
                local.set(new AnimationScheduler());
            }
            AnimationScheduler scheduler = (AnimationScheduler) local.get();
            ArrayList callbacks = scheduler.callbacks;
            if (callbacks.size() == 0) {
                if (scheduler.provider == null) {
                    scheduler.provider = new SharedProvider(scheduler.dispatcher);
                }
                SharedProvider provider = scheduler.provider;
                AnimationFrame frameCallback = (AnimationFrame) provider.frameCallback;
                ((Choreographer) provider.choreographer).postFrameCallback(frameCallback);
            }
            if (!callbacks.contains(animation)) {
                callbacks.add(animation);
            }
        }
    }

    @Override
    public final void onPause() {
        // Undoes the registration made in onResume; each resume registers a new receiver, so every
        // resume has to be matched by this call.
        Context context = getContext();
        if (context != null) {
            context.unregisterReceiver(this.timeTickReceiver);
        }
        stopRecIndicator();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        HomeBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        LocalDateTime now = LocalDateTime.now();
        NullChecks.checkExpression(now, "now(...)");
        String format = AppUtils.formatDateTime(now);
        binding.tvHomeDate.setText(format);
        // TIME_TICK is broadcast every minute and reaches only receivers registered at runtime,
        // hence registration here rather than in the manifest.
        this.timeTickReceiver = new TimeTickReceiver(1, this);
        Context context = getContext();
        if (context != null) {
            context.registerReceiver(this.timeTickReceiver, new IntentFilter("android.intent.action.TIME_TICK"));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameter(view, "view");
        super.onViewCreated(view, bundle);
        ModelFactory factory = AppUtils.createFactory(HomeViewModelFactory.instance);
        ViewModelStore store = getViewModelStore();
        ViewModelExtras extras = getDefaultViewModelCreationExtras();
        SharedProvider provider = new SharedProvider(store, factory, extras);
        KClassRef modelClass = ClassReferences.get(ReportViewModel.class);
        String className = j1_2.B(modelClass);
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Uses ViewModelProvider's default key for the class, so it resolves to the same instance
        // a default lookup on this fragment's store would.
        this.viewModel = (ReportViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        HomeBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        binding.primaryWave.setPhaseShift(0.15f);
        // Recorder holds this fragment statically as its level listener until onDestroyView clears
        // it.
        Recorder.levelListener = this;
        HomeBinding binding2 = this.binding;
        NullChecks.checkNotNull(binding2);
        this.bindingRef = new WeakReference<>(binding2);
        Context context = requireContext();
        String message = getString(2131886591);
        NullChecks.checkExpression(message, "getString(...)");
        this.tooltip = new LoadingDialog(context, message);
        ReportViewModel reportViewModel = this.viewModel;
        if (reportViewModel == null) {
            NullChecks.throwUninitialized("viewModel");
            throw null;
        }
        // The info cycle is started only while not recording; its timers are cancelled in
        // onDestroyView.
        if (!((Boolean) ((StateHolder) reportViewModel.recordingState.state).getValue()).booleanValue()) {
            HomeBinding binding3 = this.binding;
            NullChecks.checkNotNull(binding3);
            binding3.infoView.startCycle();
        }
        ReportViewModel reportViewModel2 = this.viewModel;
        if (reportViewModel2 == null) {
            NullChecks.throwUninitialized("viewModel");
            throw null;
        }
        AppUtils.collectFlow(this, reportViewModel2.cardsState, new HomeCardsBinder(this, null));
        ReportViewModel reportViewModel3 = this.viewModel;
        if (reportViewModel3 == null) {
            NullChecks.throwUninitialized("viewModel");
            throw null;
        }
        AppUtils.observeState(this, reportViewModel3.recordingState, new HomeStateObserver(this, 0));
        ReportViewModel reportViewModel4 = this.viewModel;
        if (reportViewModel4 == null) {
            NullChecks.throwUninitialized("viewModel");
            throw null;
        }
        AppUtils.collectFlow(this, reportViewModel4.events, new HomeEventsCollector(this, null));
        ReportViewModel reportViewModel5 = this.viewModel;
        if (reportViewModel5 == null) {
            NullChecks.throwUninitialized("viewModel");
            throw null;
        }
        AppUtils.collectFlow(this, reportViewModel5.messages, new HomeMessagesCollector(this, null));
        ReportViewModel reportViewModel6 = this.viewModel;
        if (reportViewModel6 == null) {
            NullChecks.throwUninitialized("viewModel");
            throw null;
        }
        AppUtils.collectFlow(this, reportViewModel6.commands, new HomeCommandsCollector(this, null));
        ReportViewModel reportViewModel7 = this.viewModel;
        if (reportViewModel7 == null) {
            NullChecks.throwUninitialized("viewModel");
            throw null;
        }
        HomeStateObserver customStateObserver = new HomeStateObserver(this, 1);
        CustomStateFlow customStateFlow = reportViewModel7.customState;
        NullChecks.checkParameter(customStateFlow, "customStateFlow");
        CoroutineHelper.launch(U_2.f(getViewLifecycleOwner()), null, 0, new ObserveFragmentStep(this, customStateFlow, customStateObserver, null), 3);
        ReportViewModel reportViewModel8 = this.viewModel;
        if (reportViewModel8 == null) {
            NullChecks.throwUninitialized("viewModel");
            throw null;
        }
        AppUtils.observeState(this, reportViewModel8.uiState, new HomeStateObserver(this, 2));
        ReportViewModel reportViewModel9 = this.viewModel;
        if (reportViewModel9 == null) {
            NullChecks.throwUninitialized("viewModel");
            throw null;
        }
        AppUtils.observeState(this, reportViewModel9.settingsState, new HomeStateObserver(this, 3));
        ReportViewModel reportViewModel10 = this.viewModel;
        if (reportViewModel10 == null) {
            NullChecks.throwUninitialized("viewModel");
            throw null;
        }
        AppUtils.observeState(this, reportViewModel10.progressState, new HomeStateObserver(this, 4));
        HomeBinding binding4 = this.binding;
        NullChecks.checkNotNull(binding4);
        binding4.startButton.setOnClickListener(new HomeClickListener(this, 0));
        HomeBinding binding5 = this.binding;
        NullChecks.checkNotNull(binding5);
        binding5.ivAction.setOnClickListener(new HomeClickListener(this, 1));
        HomeBinding binding6 = this.binding;
        NullChecks.checkNotNull(binding6);
        ((ConstraintLayout) binding6.card1.root).setOnClickListener(new HomeClickListener(this, 2));
        HomeBinding binding7 = this.binding;
        NullChecks.checkNotNull(binding7);
        ((ConstraintLayout) binding7.card2.root).setOnClickListener(new HomeClickListener(this, 3));
        HomeBinding binding8 = this.binding;
        NullChecks.checkNotNull(binding8);
        ((ConstraintLayout) binding8.card3.root).setOnClickListener(new HomeClickListener(this, 4));
        HomeBinding binding9 = this.binding;
        NullChecks.checkNotNull(binding9);
        ((ConstraintLayout) binding9.card4.root).setOnClickListener(new HomeClickListener(this, 5));
        // Registered against the view lifecycle owner, so the callback is removed when the view is
        // destroyed and added again for the next view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), this.stateObserver);
    }

    /**
     * Returns the card slot that shows the given card, or null when the card is not in cardsState.
     * Placement depends on the card count: 1 card uses card1; 2 use card1 and card3; 3 use card1,
     * card3 and card4; any other count fills card1 to card4 by position, and positions past 3 all
     * land on card4.
     */
    public final TabView getTabView(HomeCardId homeCardId) {
        ReportViewModel cardsViewModel = this.viewModel;
        if (cardsViewModel == null) {
            NullChecks.throwUninitialized("viewModel");
            throw null;
        }
        Iterator iterator = ((List) ((StateHolder) cardsViewModel.cardsState.state).getValue()).iterator();
        int indexOf = 0;
        while (true) {
            if (!iterator.hasNext()) {
                indexOf = -1;
                break;
            }
            if (((HomeScreenCard) iterator.next()).cardId == homeCardId) {
                break;
            }
            indexOf++;
        }
        if (indexOf < 0) {
            return null;
        }
        ReportViewModel reportViewModel = this.viewModel;
        if (reportViewModel != null) {
            int size = ((List) ((StateHolder) reportViewModel.cardsState.state).getValue()).size();
            if (size == 1) {
                HomeBinding binding = this.binding;
                NullChecks.checkNotNull(binding);
                return binding.card1;
            } else if (size == 2) {
                if (indexOf == 0) {
                    HomeBinding binding2 = this.binding;
                    NullChecks.checkNotNull(binding2);
                    return binding2.card1;
                }
                HomeBinding binding3 = this.binding;
                NullChecks.checkNotNull(binding3);
                return binding3.card3;
            } else if (size != 3) {
                if (indexOf == 0) {
                    HomeBinding binding4 = this.binding;
                    NullChecks.checkNotNull(binding4);
                    return binding4.card1;
                } else if (indexOf == 1) {
                    HomeBinding binding5 = this.binding;
                    NullChecks.checkNotNull(binding5);
                    return binding5.card2;
                } else if (indexOf == 2) {
                    HomeBinding binding6 = this.binding;
                    NullChecks.checkNotNull(binding6);
                    return binding6.card3;
                } else {
                    HomeBinding binding7 = this.binding;
                    NullChecks.checkNotNull(binding7);
                    return binding7.card4;
                }
            } else if (indexOf == 0) {
                HomeBinding binding8 = this.binding;
                NullChecks.checkNotNull(binding8);
                return binding8.card1;
            } else if (indexOf == 1) {
                HomeBinding binding9 = this.binding;
                NullChecks.checkNotNull(binding9);
                return binding9.card3;
            } else {
                HomeBinding binding10 = this.binding;
                NullChecks.checkNotNull(binding10);
                return binding10.card4;
            }
        } else {
            NullChecks.throwUninitialized("viewModel");
            throw null;
        }
    }

    /**
     * Mirrors getTabView's placement: turns slot i into a position in cardsState and raises
     * SelectTabEvent for that card. With 1 card every i maps to 0; with 2, i 0 maps to 0 and
     * anything else to 1; with 3, i 0 maps to 0, 2 to 1, anything else to 2. For other counts i is
     * used as is, so it must be below the list size or get throws IndexOutOfBoundsException.
     */
    public final void selectTab(int i) {
        int i2;
        ReportViewModel reportViewModel = this.viewModel;
        if (reportViewModel != null) {
            int size = ((List) ((StateHolder) reportViewModel.cardsState.state).getValue()).size();
            if (size != 1) {
                if (size != 2) {
                    if (size == 3) {
                        if (i == 0) {
                            i2 = 0;
                        } else {
                            i2 = i != 2 ? 2 : 1;
                        }
                    } else {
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
            ReportViewModel reportViewModel2 = this.viewModel;
            if (reportViewModel2 != null) {
                HomeCardId cardId = ((HomeScreenCard) ((List) ((StateHolder) reportViewModel2.cardsState.state).getValue()).get(i2)).cardId;
                ReportViewModel reportViewModel3 = this.viewModel;
                if (reportViewModel3 == null) {
                    NullChecks.throwUninitialized("viewModel");
                    throw null;
                }
                reportViewModel3.onEvent(new SelectTabEvent(cardId));
            } else {
                NullChecks.throwUninitialized("viewModel");
                throw null;
            }
        } else {
            NullChecks.throwUninitialized("viewModel");
            throw null;
        }
    }

    /**
     * Cancels the recording-indicator timer, if any, and hides both indicator views. Needs a live
     * binding, so it may only run between onCreateView and onDestroyView.
     */
    public final void stopRecIndicator() {
        Timer timer = this.refreshTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.refreshTimer = null;
        HomeBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        ImageView imageView = binding.ivRecIndicator;
        NullChecks.checkExpression(imageView, "ivRecIndicator");
        AppUtils.makeInvisible(imageView);
        HomeBinding binding2 = this.binding;
        NullChecks.checkNotNull(binding2);
        TextView textView = binding2.tvRecIndicator;
        NullChecks.checkExpression(textView, "tvRecIndicator");
        AppUtils.makeInvisible(textView);
    }

    /**
     * Maps f to level = 1 - (f - 1)^10, floored at 0.01 so the waves never go flat. f = 0 gives 0,
     * raised to 0.01; f = 0.5 gives about 0.999; f = 1 gives 1. Each wave also advances its phase
     * by its own phaseShift per call.
     */
    @Override
    public final void onAmplitude(float f) {
        double base = f - 1.0f;
        // binding is cleared in onDestroyView; a callback that arrives without a binding fails
        // checkNotNull and the NullPointerException is swallowed, dropping that sample.
        try {
            float level = 1.0f - ((float) Math.pow(base, 10.0d));
            HomeBinding binding = this.binding;
            NullChecks.checkNotNull(binding);
            SinusWaveView sinusWaveView = binding.primaryWave;
            sinusWaveView.phase = sinusWaveView.phase + sinusWaveView.phaseShift;
            sinusWaveView.amplitude = Math.max(level, 0.01f);
            // postInvalidate, unlike invalidate, may be called from any thread.
            sinusWaveView.postInvalidate();
            HomeBinding binding2 = this.binding;
            NullChecks.checkNotNull(binding2);
            SinusWaveView sinusWaveView2 = binding2.secondaryWave;
            sinusWaveView2.phase = sinusWaveView2.phase + sinusWaveView2.phaseShift;
            sinusWaveView2.amplitude = Math.max(level, 0.01f);
            sinusWaveView2.postInvalidate();
        } catch (NullPointerException unused) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        NullChecks.checkParameter(layoutInflater, "inflater");
        // Each ID is stored in i before its lookup so the exception names the first missing view.
        // The LinearLayout and the two ConstraintLayouts are only checked for presence and are not
        // kept in the binding.
        View inflate = layoutInflater.inflate(2131427384, viewGroup, false);
        int i = 2131230840;
        ConstraintLayout topLayout = (ConstraintLayout) ViewLookup.find(inflate, 2131230840);
        if (topLayout != null) {
            i = 2131231071;
            View p = ViewLookup.find(inflate, 2131231071);
            if (p != null) {
                TabView bind = TabView.bind(p);
                i = 2131231072;
                View p2 = ViewLookup.find(inflate, 2131231072);
                if (p2 != null) {
                    TabView bind2 = TabView.bind(p2);
                    i = 2131231073;
                    View p3 = ViewLookup.find(inflate, 2131231073);
                    if (p3 != null) {
                        TabView bind3 = TabView.bind(p3);
                        i = 2131231074;
                        View p4 = ViewLookup.find(inflate, 2131231074);
                        if (p4 != null) {
                            TabView bind4 = TabView.bind(p4);
                            i = 2131231106;
                            InfoView infoView = (InfoView) ViewLookup.find(inflate, 2131231106);
                            if (infoView != null) {
                                i = 2131231140;
                                ImageView imageView = (ImageView) ViewLookup.find(inflate, 2131231140);
                                if (imageView != null) {
                                    i = 2131231146;
                                    ImageView imageView2 = (ImageView) ViewLookup.find(inflate, 2131231146);
                                    if (imageView2 != null) {
                                        i = 2131231164;
                                        ImageView imageView3 = (ImageView) ViewLookup.find(inflate, 2131231164);
                                        if (imageView3 != null) {
                                            i = 2131231202;
                                            SinusWaveView waveView = (SinusWaveView) ViewLookup.find(inflate, 2131231202);
                                            if (waveView != null) {
                                                i = 2131231209;
                                                if (((LinearLayout) ViewLookup.find(inflate, 2131231209)) != null) {
                                                    i = 2131231414;
                                                    SinusWaveView waveView2 = (SinusWaveView) ViewLookup.find(inflate, 2131231414);
                                                    if (waveView2 != null) {
                                                        i = 2131231503;
                                                        StartButton startButton = (StartButton) ViewLookup.find(inflate, 2131231503);
                                                        if (startButton != null) {
                                                            i = 2131231507;
                                                            if (((ConstraintLayout) ViewLookup.find(inflate, 2131231507)) != null) {
                                                                i = 2131231564;
                                                                if (((ConstraintLayout) ViewLookup.find(inflate, 2131231564)) != null) {
                                                                    i = 2131231601;
                                                                    TextView textView = (TextView) ViewLookup.find(inflate, 2131231601);
                                                                    if (textView != null) {
                                                                        i = 2131231649;
                                                                        TextView textView2 = (TextView) ViewLookup.find(inflate, 2131231649);
                                                                        if (textView2 != null) {
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                            HomeBinding binding2 = new HomeBinding(constraintLayout, topLayout, bind, bind2, bind3, bind4, infoView, imageView, imageView2, imageView3, waveView, waveView2, startButton, textView, textView2);
                                                                            this.binding = binding2;
                                                                            NullChecks.checkExpression(constraintLayout, "getRoot(...)");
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
        // Detach from Recorder before binding is nulled; a callback still in flight is absorbed by
        // onAmplitude's catch.
        Recorder.levelListener = null;
        HomeBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        InfoView infoView = binding.infoView;
        // Stops the InfoView cycle timer and its other timers together with the view.
        Timer timer = infoView.cycleTimer;
        if (timer != null) {
            timer.cancel();
        }
        infoView.cycleTimer = null;
        infoView.cancelTimers();
        WeakReference<HomeBinding> weakReference = this.bindingRef;
        if (weakReference != null) {
            weakReference.clear();
        }
        this.binding = null;
        // Clearing the store drops ReportViewModel with the view, so the next onViewCreated builds
        // a fresh one through HomeViewModelFactory.
        getViewModelStore().clear();
        super.onDestroyView();
    }
}
