package popup;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import z5.n_2;

public final class NewsHtmlCallback implements ValueCallback {
    public final n_2 html;
    public final WebView webView;

    public NewsHtmlCallback(WebView webView, n_2 htmlHolder) {
        this.webView = webView;
        this.html = htmlHolder;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        webView.evaluateJavascript("document.getElementById(\"news\").innerHTML=\"" + html.s + "\";", null);
    }
}
