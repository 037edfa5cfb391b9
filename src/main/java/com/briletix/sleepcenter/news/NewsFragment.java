package com.briletix.sleepcenter.news;

import app.media.AppUtils;
import app.media.CollectWhenStartedStep;

import M5.K_2;

import app.view.BaseFragment;

import app.databinding.NewsBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelStore;

import b3.a_2;

import com.briletix.sleepcenter.R;
import com.google.android.gms.internal.measurement.j1_2;

import app.news.NewsPageLoader;
import app.news.NewsViewModel;
import app.news.NewsViewModelInitializer;

import J5.B_2;

import z5.d_2;
import z5.h;
import z5.o_2;

/**
 * Shows a web view fed by the news view model. The binding is valid only between onCreateView and
 * onDestroyView.
 */
public final class NewsFragment extends BaseFragment {

    public NewsBinding binding;
    public NewsViewModel viewModel;

    public NewsFragment() {
        super("NewsFragment");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        h.e(inflater, "inflater");
        View view = inflater.inflate(R.layout.news, container, false);
        int id = R.id.web_view;
        WebView webView = (WebView) a_2.p(view, R.id.web_view);
        // Without the web view no binding is built, and inflation fails with a
        // NullPointerException naming the missing id.
        if (webView != null) {
            this.binding = new NewsBinding((ConstraintLayout) view, webView);
            ConstraintLayout root = (ConstraintLayout) view;
            h.d(root, "getRoot(...)");
            return root;
        } else {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        h.e(view, "view");
        super.onViewCreated(view, bundle);

        // Resolves the view model under the provider's default key
        R4.c_2 factory = AppUtils.createLazy(NewsViewModelInitializer.INSTANCE);
        ViewModelStore store = this.getViewModelStore();
        r0.c_2 extras = this.getDefaultViewModelCreationExtras();
        h0.b_2 provider = new h0.b_2(store, factory, extras);
        d_2 modelClass = o_2.a(NewsViewModel.class);
        String className = j1_2.B(modelClass);
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Keep the provider's default key form so that every lookup of this class in the
        // fragment's store returns the same instance.
        NewsViewModel newsViewModel = this.viewModel = (NewsViewModel) provider.z(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

        NewsPageLoader loader = new NewsPageLoader(this, null);
        K_2 sharedFlow = newsViewModel.newsFlow;
        h.e(sharedFlow, "flow");
        // Collection runs in the view lifecycle's scope, which is cancelled when the view is
        // destroyed. It stops with the view, not with the fragment.
        B_2.n(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), null, 0, new CollectWhenStartedStep(this, sharedFlow, loader, null), 3);
        // Alpha zero makes the web view transparent, so whatever lies behind it shows through.
        binding.webView.setBackgroundColor(0x00000000);
        binding.webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the views the binding holds; binding must not be read after this point.
        this.binding = null;
    }

}
