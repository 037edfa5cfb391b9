package com.briletix.sleepcenter.settings.sensitivity;

import app.media.AppUtils;

import app.view.BaseFragment;
import app.view.BufferMode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.Lifecycle;

import androidx.viewbinding.ViewBindings;

import layouts.PromoBinding;

import settings.sensitivity.viewmodel.EffectHandler;

import com.briletix.sleepcenter.customViews.WaveformView;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.ViewModelProvider;

import settings.sensitivity.viewmodel.SyncSeekBarProgress;
import settings.sensitivity.viewmodel.UpdateGainCoroutine;
import settings.sensitivity.viewmodel.SensitivityViewModel;
import settings.sensitivity.viewmodel.ViewModelFactory;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SensitivityFragment extends BaseFragment {
    public PromoBinding sensitivityBinding;
    /**
     * Read only in z, which cancels it when set so no animation keeps running on a discarded view.
     */
    public ViewPropertyAnimator sensitivityAnimator;
    public SensitivityViewModel sensitivityViewModel;
    public SensitivityFragment() {
        super("SensitivityFragment");
    }
    @Override
    public final void I(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.I(view, bundle);

        // The provider returns the instance already stored under the same key in this fragment's
        // ViewModelStore and asks the factory only when none exists.
        final ViewModelProvider.Factory lazy = AppUtils.createLazy(ViewModelFactory.INSTANCE);
        final ViewModelStore store = getViewModelStore();
        final CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider viewModelProvider = new ViewModelProvider(
                store, lazy, creationExtras
        );
        Class<SensitivityViewModel> kClass = SensitivityViewModel.class;

        // Local and anonymous classes have no canonical name, and the key below needs one, so they
        // are refused here.
        final String canonicalName = kClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // One key per view model class, so each new view of this fragment gets the same stored
        // instance.
        this.sensitivityViewModel = (SensitivityViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), kClass);
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
        final SensitivityViewModel sensitivityViewModel = this.sensitivityViewModel;
        if (sensitivityViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Registered on the current view's lifecycle, which is new for each view, so this runs
        // again on every call to I.
        lifecycle.addObserver(sensitivityViewModel);

        final SensitivityViewModel sensitivityViewModel2 = this.sensitivityViewModel;
        if (sensitivityViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Both collectors receive this fragment: the coroutine is paired with the state flow and
        // the effect handler with the gain flow.
        final UpdateGainCoroutine updateGainCoroutine = new UpdateGainCoroutine(this, null);
        AppUtils.collectFlowInLifecycle(this, sensitivityViewModel2.state, updateGainCoroutine);

        final SensitivityViewModel sensitivityViewModel3 = this.sensitivityViewModel;
        if (sensitivityViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        final EffectHandler effectHandler = new EffectHandler(16, this);
        AppUtils.collectStateFlowInLifecycle(this, sensitivityViewModel3.gainFlow, effectHandler);

        final PromoBinding binding = this.sensitivityBinding;
        // Fails if y has not yet set the binding, which is why y has to come before I.
        Intrinsics.checkNotNull(binding);
        // The binding's graphic view must be a WaveformView here; it is put in rolling buffer mode
        // and is not mirrored.
        final WaveformView sensitivityWaveformView = (WaveformView) binding.graphicView;
        sensitivityWaveformView.setType(BufferMode.ROLLING);
        sensitivityWaveformView.setMirror(false);
        // Amplitude ratios converted to decibels.
        final int lowerDb = (int) ((float) Math.log10(0.003F) * 20.0F);
        // log10(0.1) is -1, so the upper bound is -20; the lower bound is 20 × log10(0.003) ≈
        // -50.46, which the int cast truncates toward zero to -50.
        final int upperDb = (int) ((float) Math.log10(0.1F) * 20.0F);
        // The upper bound (-20) is passed before the lower bound (-50); the coroutine runs in the
        // view lifecycle scope and is cancelled with that view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SyncSeekBarProgress(this, upperDb, lowerDb, null)
                );
    }
    @Override
    public final View y(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container; the layout root must be a ConstraintLayout
        // for the cast to succeed.
        final View inflated = layoutInflater.inflate(2131427393, viewGroup, false);
        final ConstraintLayout root = (ConstraintLayout) inflated;
        // Holds the id of the first required view that is missing.
        int resourceId;
        SeekBar seekBar;
        WaveformView waveformView;
        RelativeLayout seekBarLayout;
        TextView adviceText;
        TextView titleText;
        // Nine views are checked in a fixed order, and the first missing one decides the reported
        // id; four of them (the first two and two of the text views) are only tested for presence
        // and are not stored.
        if ((ConstraintLayout) ViewBindings.findChildViewById(inflated, 2131230932) != null) {
            if ((ImageView) ViewBindings.findChildViewById(inflated, 2131231097) != null) {
                if ((seekBar = (SeekBar) ViewBindings.findChildViewById(inflated, 2131231437)) != null) {
                    if ((waveformView = (WaveformView) ViewBindings.findChildViewById(inflated, 2131231463)) != null) {
                        if ((seekBarLayout = (RelativeLayout) ViewBindings.findChildViewById(inflated, 2131231561)) != null) {
                            if ((TextView) ViewBindings.findChildViewById(inflated, 2131231628) != null) {
                                if ((adviceText = (TextView) ViewBindings.findChildViewById(inflated, 2131231640)) != null) {
                                    if ((TextView) ViewBindings.findChildViewById(inflated, 2131231669) != null) {
                                        if ((titleText = (TextView) ViewBindings.findChildViewById(inflated, 2131231671)) != null) {
                                            // All nine lookups succeeded, so the root and the five
                                            // kept views form the binding.
                                            this.sensitivityBinding = new PromoBinding(root, seekBar, waveformView, seekBarLayout, adviceText, titleText);

                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

                                            return root;
                                        }
                                        resourceId = 2131231671;
                                    }
                                    else {
                                        resourceId = 2131231669;
                                    }
                                }
                                else {
                                    resourceId = 2131231640;
                                }
                            }
                            else {
                                resourceId = 2131231628;
                            }
                        }
                        else {
                            resourceId = 2131231561;
                        }
                    }
                    else {
                        resourceId = 2131231463;
                    }
                }
                else {
                    resourceId = 2131231437;
                }
            }
            else {
                resourceId = 2131231097;
            }
        }
        else {
            resourceId = 2131230932;
        }
        // Converts the recorded id to its resource name for the message; this path always ends by
        // throwing.
        final String resourceName = inflated.getResources().getResourceName(resourceId);
        final NullPointerException ex = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw ex;
    }
    @Override
    public final void z() {
        // Read into a local once, so the null check and the cancel act on the same reference.
        final ViewPropertyAnimator sensitivityAnimator = this.sensitivityAnimator;
        if (sensitivityAnimator != null) {
            sensitivityAnimator.cancel();
        }
        // Cleared after the animator is cancelled; until y runs again, I's checkNotNull on this
        // field would fail.
        this.sensitivityBinding = null;
        super.z();
    }
}
