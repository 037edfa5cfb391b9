/*
 * Runs the snoring-detection settings screen. onCreateView inflates the layout, checks that the
 * seek bar and both text views exist, and stores them in a binding. onViewCreated then gets the
 * view model from this fragment's own ViewModelStore, collects its snoringLevel flow through
 * SnoringPercentUpdater, and launches SnoringSeekBarInitializer in the view lifecycle scope.
 * onDestroyView clears the binding, so the binding is non-null only between onCreateView and
 * onDestroyView, and any code that reads it has to run inside that window.
 */
package com.briletix.sleepcenter.settings.snoringDetection;

import app.coroutines.SnoringDetectionViewModel;
import app.coroutines.SnoringPercentUpdater;
import app.coroutines.SnoringSeekBarInitializer;
import app.coroutines.SnoringViewModelFactory;

import app.media.AppUtils;
import app.media.CollectWhenStartedStep;

import kotlinx.coroutines.flow.Flow;

import bindings.FavoriteRecordingsBinding;

import app.view.BaseFragment;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelStore;

import androidx.viewbinding.ViewBindings;

import com.briletix.sleepcenter.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class SnoringDetectionFragment extends BaseFragment {
    /**
     * Assigned in onCreateView and set back to null in onDestroyView, so it is null whenever the
     * fragment has no view.
     */
    public FavoriteRecordingsBinding binding;
    /**
     * Assigned in onViewCreated. Before that first call it is null.
     */
    public SnoringDetectionViewModel viewModel;

    public SnoringDetectionFragment() {
        super("SnoringDetectionFragment");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ViewModelProvider.Factory factory = AppUtils.createLazy(SnoringViewModelFactory.INSTANCE);
        ViewModelStore viewModelStore = getViewModelStore();
        CreationExtras defaultCreationExtras = getDefaultViewModelCreationExtras();
        // The provider is built on this fragment's own store, so the view model is scoped to this
        // fragment. A later get with the same key returns the stored instance instead of asking
        // the factory again.
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, defaultCreationExtras);
        Class<SnoringDetectionViewModel> kClass = SnoringDetectionViewModel.class;
        String canonicalName = kClass.getCanonicalName();
        // getCanonicalName returns null only for local and anonymous classes. The store key below
        // is built from this name, so such a class is rejected here.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the fixed default-key prefix plus the canonical name. If nothing is stored
        // under that key yet, the provider creates the instance with the factory and keeps it in
        // the store.
        SnoringDetectionViewModel snoringDetectionViewModel = (SnoringDetectionViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, kClass);
        this.viewModel = snoringDetectionViewModel;
        SnoringPercentUpdater updater = new SnoringPercentUpdater(this, null);
        Flow sensitivity = snoringDetectionViewModel.snoringLevel;
        Intrinsics.checkNotNullParameter(sensitivity, "flow");
        // Collect the sensitivity flow while the view lifecycle is active
        AppUtils.collectFlowInLifecycle(this, sensitivity, updater);
        // The coroutine uses the view lifecycle owner's scope, so it is cancelled when the view is
        // destroyed rather than when the fragment is.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SnoringSeekBarInitializer(this, null));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.activity_snoring_detection_settings, viewGroup, false);
        ConstraintLayout root = (ConstraintLayout) inflate;
        // i always holds the id currently being checked, so the exception at the end names the
        // first view that was missing.
        int i = R.id.seek_bar;
        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(inflate, R.id.seek_bar);
        if (seekBar != null) {
            i = R.id.textView;
            // textView must exist, but it is only checked; it is not kept in the binding.
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView)) != null) {
                i = R.id.textView2;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView2);
                if (textView != null) {
                    this.binding = new FavoriteRecordingsBinding(root, seekBar, textView, 21);
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        // Reached as soon as any lookup returns null. getResourceName(i) turns the id of the
        // failing check into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // The binding is released before super.onDestroyView, so the fragment no longer holds the
        // destroyed view hierarchy.
        this.binding = null;
        super.onDestroyView();
    }
}
