/*
 * Second step of filling the news popup: once the class-setting script has finished, it writes the
 * prepared markup into the element with id news.
 */
package popup;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import kotlin.jvm.internal.Ref;

public final class NewsHtmlCallback implements ValueCallback {
    public final Ref.ObjectRef html;
    public final WebView webView;

    public NewsHtmlCallback(WebView webView, Ref.ObjectRef htmlHolder) {
        this.webView = webView;
        this.html = htmlHolder;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // The script result is ignored. html.element is read only now and is placed inside a
        // double-quoted string literal, which is why it is escaped beforehand.
        webView.evaluateJavascript("document.getElementById(\"news\").innerHTML=\"" + html.element + "\";", null);
    }
}
