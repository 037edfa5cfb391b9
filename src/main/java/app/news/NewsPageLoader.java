/*
 * Coroutine lambda that receives the loaded news list, attaches a NewsWebViewClient built from it
 * to the fragment's WebView, then loads the bundled news.html asset. The items are injected only
 * after that page finishes loading.
 */
package app.news;

import app.databinding.NewsBinding;

import android.webkit.WebView;

import com.briletix.sleepcenter.news.NewsFragment;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Receives the loaded news list, installs a WebViewClient that injects
// the news items into the page, then loads the template HTML.
public final class NewsPageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final NewsFragment fragment;

    public NewsPageLoader(NewsFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object items, Continuation completion) {
        // Each call gets a new instance carrying the same fragment, with the list argument kept in
        // items for invokeSuspend.
        NewsPageLoader aNewNews = new NewsPageLoader(this.fragment, completion);
        aNewNews.items = items;
        return aNewNews;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh instance; there is no suspension point, so the result
        // is always Unit.
        NewsPageLoader aNewNews = (NewsPageLoader) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        aNewNews.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        NewsFragment aNewsFragment = this.fragment;
        NewsBinding fragmentBinding = aNewsFragment.binding;
        // Throws NullPointerException if the fragment's view binding is gone, for example after
        // its view was destroyed.
        Intrinsics.checkNotNull(fragmentBinding);
        WebView webView = fragmentBinding.webView;
        // The client is set before loadUrl so that onPageFinished for this load reaches it.
        webView.setWebViewClient(new NewsWebViewClient(list, webView, aNewsFragment));
        webView.loadUrl("file:///android_asset/news.html");
        return Unit.INSTANCE;
    }
}
