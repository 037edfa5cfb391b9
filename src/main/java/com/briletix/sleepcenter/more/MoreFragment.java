/*
 * Wires the six buttons of the More layout, each to its own MoreClickListener, and collects three
 * flows of a MoreViewModel: progress, intents and messages. The order of calls is fixed by the
 * fragment lifecycle. onCreateView binds the layout, onViewCreated needs that binding to attach
 * the listeners and start the collectors, and onDestroyView cancels the progress dialog and then
 * clears the binding.
 */
package com.briletix.sleepcenter.more;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.actions.MoreClickListener;
import app.actions.MoreEffectHandler;
import app.actions.MoreProgressCollector;
import app.actions.MoreViewModel;
import app.actions.ViewModelInitializer;
import app.databinding.MoreBinding;
import app.media.AppUtils;
import app.view.BaseFragment;
import app.view.ProgressDialog;

import com.briletix.sleepcenter.R;

/**
 * The More screen: six buttons (Facebook, tell a friend, FAQ, feedback, more apps, rate) whose
 * actions go to the view model; its intents are started here and its FAQ message navigates to FAQ.
 */
public final class MoreFragment extends BaseFragment {
    public MoreBinding binding;
    public MoreViewModel viewModel;
    public Dialog progressHUD;

    public MoreFragment() {
        super("MoreFragment");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.more, container, false);
        this.binding = MoreBinding.bind(view);
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Scoped to this fragment through ViewModelProvider, so the same MoreViewModel survives a
        // recreated view; the factory comes from AppUtils.createLazy.
        this.viewModel = new ViewModelProvider(this, AppUtils.createLazy(ViewModelInitializer.INSTANCE_OTHER))
                .get(MoreViewModel.class);
        // Built before the collectors start, so progressHUD is already set when the first progress
        // value is handled.
        this.progressHUD = new ProgressDialog(requireContext());
        // Each listener gets this fragment and its own number, 0 to 5 in the order of the buttons;
        // that number is the only thing that sets the six listeners apart.
        this.binding.facebookButton.setOnClickListener(new MoreClickListener(this, 0));
        this.binding.tellFriendButton.setOnClickListener(new MoreClickListener(this, 1));
        this.binding.faqButton.setOnClickListener(new MoreClickListener(this, 2));
        this.binding.feedbackButton.setOnClickListener(new MoreClickListener(this, 3));
        this.binding.moreAppsButton.setOnClickListener(new MoreClickListener(this, 4));
        this.binding.rateButton.setOnClickListener(new MoreClickListener(this, 5));
        // Progress goes through collectFlowInLifecycle, while the two effect flows below use
        // collectStateFlowInLifecycle.
        AppUtils.collectFlowInLifecycle(this, this.viewModel.progress, new MoreProgressCollector(this, null));
        // intents and messages share the MoreEffectHandler class and are told apart only by the
        // numbers 0 and 1.
        AppUtils.collectStateFlowInLifecycle(this, this.viewModel.intents, new MoreEffectHandler(this, 0));
        AppUtils.collectStateFlowInLifecycle(this, this.viewModel.messages, new MoreEffectHandler(this, 1));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancelled before binding is cleared, so a dialog still on screen does not outlive the
        // view.
        this.progressHUD.cancel();
        this.binding = null;
    }
}
