package app.news;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.news.NewsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Runs after the page's body class has been cleared: writes the collected
// news <div> blocks into the page's "news" element, or a centered
// placeholder text when there are none.
public final class NewsHtmlCallback implements ValueCallback {
    public final Ref.ObjectRef contentHolder;
    public final WebView webView;
    public final NewsFragment fragment;

    public NewsHtmlCallback(Ref.ObjectRef htmlHolder, WebView webView, NewsFragment fragment) {
        this.contentHolder = htmlHolder;
        this.webView = webView;
        this.fragment = fragment;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object html) {
        Ref.ObjectRef htmlHolder = this.contentHolder;
        final WebView webView = this.webView;
        final NewsFragment newsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(newsFragment, "this$0");
        CharSequence charSequence = (CharSequence) htmlHolder.element;
        if (charSequence.length() == 0) {
            charSequence = "<div class='centerText'>"
                    + newsFragment.getString(R.string.view_news)
                    + "</div>";
        }
        String concat = "document.getElementById(\"news\").innerHTML=\""
                + (String) charSequence
                + "\";";
        // Set the page background to transparent once the JS executes
        webView.evaluateJavascript(concat, new WebViewBackgroundCallback(webView));
    }
}
