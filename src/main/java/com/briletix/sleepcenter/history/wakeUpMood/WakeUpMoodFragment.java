package com.briletix.sleepcenter.history.wakeUpMood;

import app.datastore.FactoryProducer;

import app.media.AppUtils;
import app.media.CollectWhenStartedStep;

import flow.FlowStream;

import app.view.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.U_2;
import androidx.lifecycle.ViewModelStore;

import views.ViewLookup;

import com.google.android.gms.internal.measurement.j1_2;

import app.ui.event.FragmentRadioCheckedListener;

import anim.SharedProvider;

import mood.WakeUpMoodViewModel;
import mood.WakeUpMoodState;
import mood.WakeUpMoodObserver;

import initializers.ModelInitializer;

import factory.ModelFactory;

import extras.ViewModelExtras;

import coroutines.CoroutineHelper;

import bindings.BindingHolder;

import runtime.KClassRef;
import runtime.NullChecks;
import runtime.ClassReferences;

public final class WakeUpMoodFragment extends BaseFragment {
    public BindingHolder binding;

    public final SharedProvider viewModelLazy = new SharedProvider(ClassReferences.get(WakeUpMoodState.class), new FactoryProducer(12, this));
    public WakeUpMoodViewModel viewModel;

    public WakeUpMoodFragment() {
        super("WakeUpMoodFragment");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameter(view, "view");
        super.onViewCreated(view, bundle);
        WakeUpMoodState state = (WakeUpMoodState) this.viewModelLazy.getValue();
        // viewModel is built from the state's data, so viewModelLazy has to resolve before the
        // factory is created.
        ModelFactory factory = AppUtils.createFactory(new ModelInitializer(2, state.data));
        ViewModelStore store = getViewModelStore();
        ViewModelExtras extras = getDefaultViewModelCreationExtras();
        SharedProvider provider = new SharedProvider(store, factory, extras);
        KClassRef modelClass = ClassReferences.get(WakeUpMoodViewModel.class);
        String className = j1_2.B(modelClass);
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches the default key ViewModelProvider uses for a class, so this returns the
        // same instance a plain get on this fragment's store would.
        WakeUpMoodViewModel sharedViewModel = (WakeUpMoodViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        this.viewModel = sharedViewModel;
        WakeUpMoodObserver observer = new WakeUpMoodObserver(this, null);
        FlowStream flow = sharedViewModel.flow;
        NullChecks.checkParameter(flow, "flow");
        // Collection is bound to the view lifecycle owner rather than the fragment's own
        // lifecycle.
        CoroutineHelper.launch(U_2.f(getViewLifecycleOwner()), null, 0, new CollectWhenStartedStep(this, flow, observer, null), 3);
        BindingHolder binding = this.binding;
        NullChecks.checkNotNull(binding);
        ((RadioGroup) binding.child).setOnCheckedChangeListener(new FragmentRadioCheckedListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        NullChecks.checkParameter(layoutInflater, "inflater");
        // Each ID is stored before its lookup so the exception below names the first view that is
        // missing. The four radio buttons are only checked for presence; the binding keeps just
        // the root and the radio group.
        View inflate = layoutInflater.inflate(2131427400, viewGroup, false);
        int id = 2131231386;
        if ((RadioButton) ViewLookup.find(inflate, 2131231386) != null) {
            id = 2131231387;
            if ((RadioButton) ViewLookup.find(inflate, 2131231387) != null) {
                id = 2131231389;
                if ((RadioButton) ViewLookup.find(inflate, 2131231389) != null) {
                    id = 2131231390;
                    if ((RadioButton) ViewLookup.find(inflate, 2131231390) != null) {
                        id = 2131231412;
                        RadioGroup radioGroup = (RadioGroup) ViewLookup.find(inflate, 2131231412);
                        if (radioGroup != null) {
                            ConstraintLayout root = (ConstraintLayout) inflate;
                            this.binding = new BindingHolder(root, radioGroup, 7);
                            NullChecks.checkExpression(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // binding is valid only between onCreateView and onDestroyView; dropping it here releases
        // the destroyed view hierarchy.
        this.binding = null;
        super.onDestroyView();
    }
}
