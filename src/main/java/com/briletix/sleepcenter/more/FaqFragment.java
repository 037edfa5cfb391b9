/*
 * Shows a bundled HTML page in the layout's WebView. onCreateView inflates and binds the layout,
 * and onViewCreated then gets a FaqViewModel, builds a progress dialog, attaches a
 * FaqWebViewClient and loads the page. It then collects the view model's progress and actions
 * flows for as long as the view lives. onDestroyView cancels the dialog and drops the binding, so
 * these steps depend on the lifecycle order the fragment framework keeps.
 */
package com.briletix.sleepcenter.more;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.actions.FaqProgressCollector;
import app.actions.FaqViewModel;
import app.actions.FaqWebViewClient;
import app.actions.ViewModelInitializer;
import app.databinding.FaqBinding;
import app.datastore.FaqEffects;
import app.media.AppUtils;
import app.view.BaseFragment;
import app.view.ProgressDialog;

import com.briletix.sleepcenter.R;

/**
 * The FAQ page in a WebView, with a progress dialog until the page has finished; its contact link
 * starts the feedback intent.
 */
public final class FaqFragment extends BaseFragment {
    public FaqBinding binding;
    public FaqViewModel viewModel;
    public Dialog progressHUD;

    public FaqFragment() {
        super("FaqFragment");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false, so the view comes back unattached and the fragment framework
        // adds it to the container itself.
        View view = inflater.inflate(R.layout.faq, container, false);
        this.binding = FaqBinding.bind(view);
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The provider is scoped to this fragment, so a recreated view gets the same FaqViewModel
        // again as long as the fragment's view model store lives.
        this.viewModel = new ViewModelProvider(this, AppUtils.createLazy(ViewModelInitializer.INSTANCE_TEXT))
                .get(FaqViewModel.class);
        this.progressHUD = new ProgressDialog(requireContext());
        // The client is set before loadUrl so that the callbacks of this very first load already
        // reach FaqWebViewClient.
        this.binding.webView.setWebViewClient(new FaqWebViewClient(this));
        this.binding.webView.loadUrl("file:///android_asset/faq.html");
        AppUtils.collectFlowInLifecycle(this, this.viewModel.progress, new FaqProgressCollector(this, null));
        AppUtils.collectStateFlowInLifecycle(this, this.viewModel.actions, new FaqEffects(this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The dialog may still be showing when the view goes away; cancelling it here keeps it
        // from outliving the view's window.
        this.progressHUD.cancel();
        // Cleared so the destroyed views are not held on to; anything that touches binding after
        // this point meets null.
        this.binding = null;
    }
}
