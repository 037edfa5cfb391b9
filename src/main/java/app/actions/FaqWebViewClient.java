/*
 * WebViewClient for the FAQ page that turns web view callbacks into actions on the owning
 * fragment's FaqViewModel. Resource loads are watched for the contact path, and each finished page
 * reports OnLoadingPageFinished.
 */
package app.actions;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briletix.sleepcenter.more.FaqFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FaqWebViewClient extends WebViewClient {
    public final FaqFragment fragment;

    public FaqWebViewClient(FaqFragment faqFragment) {
        super();
        this.fragment = faqFragment;
    }

    @Override // android.webkit.WebViewClient
    public final void onLoadResource(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(url, "url");
        // A resource URL that contains the contact path stops the load and sends the
        // contact action instead. Other resources load normally.
        if (StringsKt.contains(url, "vendor.example/contact.php", false)) {
            // The containment test is case-sensitive (ignoreCase is false). On a match,
            // stopLoading runs before the action is sent, and the early return skips
            // super.onLoadResource for this URL.
            webView.stopLoading();
            FaqViewModel faqViewModel = this.fragment.viewModel;
            if (faqViewModel != null) {
                faqViewModel.handleAction(OnContactUsClicked.INSTANCE);
                return;
            } else {
                // viewModel must be assigned on the fragment before the web view loads; otherwise
                // either callback throws UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        super.onLoadResource(webView, url);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(url, "url");
        // super runs first, and then the view model is told that loading ended, which clears its
        // progress flag.
        super.onPageFinished(webView, url);
        FaqViewModel faqViewModel = this.fragment.viewModel;
        if (faqViewModel != null) {
            faqViewModel.handleAction(OnLoadingPageFinished.INSTANCE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
