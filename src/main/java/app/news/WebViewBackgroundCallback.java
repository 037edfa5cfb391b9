/*
 * Ignores the script result it receives and sets the stored WebView's background to colour 0, a
 * fully transparent ARGB value, so the page shows through.
 */
package app.news;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

// Set the page background to transparent once the JS executes
public final class WebViewBackgroundCallback implements ValueCallback {
    public final WebView webView;

    public WebViewBackgroundCallback(WebView webView) {
        this.webView = webView;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object ignored) {
        WebView webView = this.webView;
        Intrinsics.checkNotNullParameter(webView, "$webView");
        webView.setBackgroundColor(0);
    }
}
