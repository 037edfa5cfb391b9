/*
 * Shows news content in a WebView. onCreateView inflates the news layout and wraps its root and
 * web view in a NewsBinding. onViewCreated then obtains a NewsViewModel from the fragment's own
 * ViewModelStore and hands its newsFlow, with a NewsPageLoader bound to this fragment, to
 * AppUtils.collectFlowInLifecycle. The binding field is set when the view is created and cleared
 * in onDestroyView, so code that reaches it must run between those two calls.
 */
package com.briletix.sleepcenter.news;

import app.media.AppUtils;

import app.view.BaseFragment;

import app.databinding.NewsBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;

import com.briletix.sleepcenter.R;

import app.news.NewsPageLoader;
import app.news.NewsViewModel;
import app.news.NewsViewModelInitializer;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.StateFlow;

public final class NewsFragment extends BaseFragment {

    public NewsBinding binding;
    public NewsViewModel viewModel;

    public NewsFragment() {
        super("NewsFragment");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.news, container, false);
        int id = R.id.web_view;
        // A layout without a web_view child yields no binding; the else branch turns that into an
        // exception that names the id.
        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.web_view);
        if (webView != null) {
            this.binding = new NewsBinding((ConstraintLayout) view, webView);
            ConstraintLayout root = (ConstraintLayout) view;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        } else {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Resolves the view model under the provider's default key
        ViewModelProvider.Factory factory = AppUtils.createLazy(NewsViewModelInitializer.INSTANCE);
        ViewModelStore store = this.getViewModelStore();
        CreationExtras extras = this.getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(NewsViewModel.class);
        String className = JvmClassMappingKt.getJavaClass(modelClass).getCanonicalName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // ViewModelProvider.get returns the model already stored under this key, or asks the
        // factory for a new one, so the same instance comes back when the view is recreated while
        // the fragment's store lives.
        NewsViewModel newsViewModel = this.viewModel = (NewsViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), JvmClassMappingKt.getJavaClass(modelClass));

        NewsPageLoader loader = new NewsPageLoader(this, null);
        StateFlow sharedFlow = newsViewModel.newsFlow;
        Intrinsics.checkNotNullParameter(sharedFlow, "flow");
        AppUtils.collectFlowInLifecycle(this, sharedFlow, loader);
        // A fully transparent background lets the views behind the WebView show through its empty
        // areas.
        binding.webView.setBackgroundColor(0x00000000);
        binding.webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

}
