/*
 * Shows a radio-group screen whose view model is built from navigation arguments, and connects it
 * both ways. onCreateView inflates the layout, checks that four radio buttons and a radio group
 * are present, and keeps only the group in the binding. onViewCreated reads the arguments, gets a
 * WakeUpMoodViewModel through a factory seeded with that data, hands its flow to an observer, and
 * attaches a check listener that holds this fragment. It needs the binding set by onCreateView,
 * and onDestroyView clears the binding again.
 */
package com.briletix.sleepcenter.history.wakeUpMood;

import mood.WakeUpMoodArguments;

import app.media.AppUtils;

import kotlinx.coroutines.flow.Flow;

import app.view.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.JvmClassMappingKt;

import mood.WakeUpMoodCheckedListener;

import androidx.navigation.NavArgsLazy;

import mood.WakeUpMoodViewModel;
import mood.WakeUpMoodState;
import mood.WakeUpMoodObserver;

import initializers.ModelInitializer;


import androidx.lifecycle.viewmodel.CreationExtras;


import bindings.BindingHolder;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class WakeUpMoodFragment extends BaseFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated depends on onCreateView
     * having set it.
     */
    public BindingHolder binding;

    /**
     * Resolves WakeUpMoodState from the fragment's arguments through WakeUpMoodArguments, only
     * when getValue is first called.
     */
    public final NavArgsLazy viewModelLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(WakeUpMoodState.class), new WakeUpMoodArguments(this));
    public WakeUpMoodViewModel viewModel;

    public WakeUpMoodFragment() {
        super("WakeUpMoodFragment");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        WakeUpMoodState state = (WakeUpMoodState) this.viewModelLazy.getValue();
        // The factory carries state.data, so the view model is created with the navigation data
        // rather than defaults.
        ViewModelProvider.Factory factory = AppUtils.createLazy(new ModelInitializer(2, state.data));
        ViewModelStore store = getViewModelStore();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(WakeUpMoodViewModel.class);
        // getCanonicalName returns null for local and anonymous classes, and the key below cannot
        // be built without it.
        String className = JvmClassMappingKt.getJavaClass(modelClass).getCanonicalName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix plus the canonical name, the same key
        // ViewModelProvider.get(Class) builds, so repeat calls against this store return the
        // instance already there.
        WakeUpMoodViewModel sharedViewModel = (WakeUpMoodViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), JvmClassMappingKt.getJavaClass(modelClass));
        this.viewModel = sharedViewModel;
        WakeUpMoodObserver observer = new WakeUpMoodObserver(this, null);
        Flow flow = sharedViewModel.flow;
        Intrinsics.checkNotNullParameter(flow, "flow");
        // The observer also holds this fragment, so emissions from the view model's flow reach the
        // fragment through it.
        AppUtils.collectFlowInLifecycle(this, flow, observer);
        // Still set here because onCreateView always runs before onViewCreated.
        BindingHolder binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((RadioGroup) binding.child).setOnCheckedChangeListener(new WakeUpMoodCheckedListener(this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131427400, viewGroup, false);
        // id always holds the view being looked up; if the second button is missing, the chain
        // stops with id 2131231387 and that resource's name goes in the exception.
        int id = 2131231386;
        // The four buttons are only checked for presence; the group is the only view kept.
        if ((RadioButton) ViewBindings.findChildViewById(inflate, 2131231386) != null) {
            id = 2131231387;
            if ((RadioButton) ViewBindings.findChildViewById(inflate, 2131231387) != null) {
                id = 2131231389;
                if ((RadioButton) ViewBindings.findChildViewById(inflate, 2131231389) != null) {
                    id = 2131231390;
                    if ((RadioButton) ViewBindings.findChildViewById(inflate, 2131231390) != null) {
                        id = 2131231412;
                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, 2131231412);
                        if (radioGroup != null) {
                            ConstraintLayout root = (ConstraintLayout) inflate;
                            this.binding = new BindingHolder(root, radioGroup, 7);
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Drops the view references once the view is gone; any later use of binding fails its
        // checkNotNull.
        this.binding = null;
        super.onDestroyView();
    }
}
