package app.news;

import app.media.AppUtils;
import app.media.NewsRefresher;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briletix.sleepcenter.news.NewsFragment;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Custom WebViewClient that injects all news items into the loaded page.
// After page load, it builds <div> blocks for each NewsItem and launches
// a repository coroutine for each item.
public final class NewsWebViewClient extends WebViewClient {
    public final List items;
    public final WebView webView;
    public final NewsFragment fragment;

    public NewsWebViewClient(List items, WebView webView, NewsFragment fragment) {
        this.items = items;
        this.webView = webView;
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageFinished(webView, url);
        Ref.ObjectRef htmlHolder = new Ref.ObjectRef();
        htmlHolder.element = "";
        Iterator<NewsItem> it = this.items.iterator();
        final NewsFragment newsFragment = this.fragment;
        while (it.hasNext()) {
            NewsItem next = it.next();
            LocalizedNewsItem localization = next.getLocalization();
            LocalizedNewsItem localization2 = next.getLocalization();
            // Build a <div> block for this news item
            String format = String.format(
                    "<div class='block1'><div class='title1'>%s</div><div>%s</div><div class='footer'>%s</div></div>",
                    Arrays.copyOf(
                            new Object[]{localization.title, localization2.message, next.date },
                            3));
            // Escape backslashes, quotes and line breaks for safe injection into the JS string
            String escape = AppUtils.escapeForScript(format);
            htmlHolder.element = ((String) htmlHolder.element).concat(escape);
            NewsViewModel newsViewModel = newsFragment.viewModel;
            if (newsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Launch a coroutine on the repository's scope for this item
            NewsRefresher repository = newsViewModel.repository;
            repository.getClass();
            NewsItemSelectionTask refreshItem = new NewsItemSelectionTask(repository, next, null);
            BuildersKt.launch(
                    repository.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, refreshItem);
        }
        final WebView webView2 = this.webView;
        // Clear the body class, then inject the collected HTML
        webView2.evaluateJavascript("document.body.className=\"\";", new NewsHtmlCallback(htmlHolder, webView2, newsFragment));
    }
}
