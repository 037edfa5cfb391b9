/*
 * When the news page in a PromoDialog finishes loading, builds an HTML block from the dialog's
 * NewsItem and passes it on to NewsHtmlCallback for insertion.
 */
package popup;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.media.AppUtils;
import app.news.LocalizedNewsItem;
import app.news.NewsItem;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class NewsWebViewClient extends WebViewClient {
    public final PromoDialog dialog;
    public final WebView webView;

    public NewsWebViewClient(PromoDialog promoDialog, WebView webView) {
        this.dialog = promoDialog;
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The Ref is shared with NewsHtmlCallback, which reads it only after the first script
        // completes, so it sees the escaped value assigned below.
        Ref.ObjectRef html = new Ref.ObjectRef();
        LocalizedNewsItem titleSource = ((NewsItem) dialog.payload).getLocalization();
        NewsItem item = (NewsItem) dialog.payload;
        LocalizedNewsItem messageSource = item.getLocalization();
        String date = item.date;
        // The block holds the title, the message and the date, the first two taken from the item's
        // localization. Each %s inserts its value verbatim, so any markup in them stays markup.
        String content = String.format("<div class='block1'><div class='title1'>%s</div><div>%s</div><div class='footer'>%s</div></div>",
                titleSource.title, messageSource.message, date);
        html.element = content;
        // Backslashes, quotes and line breaks are escaped so the markup fits into a JavaScript string literal.
        html.element = AppUtils.escapeForScript(content);
        WebView webView2 = this.webView;
        // Sets the body class first; the content is inserted from the callback, so that insertion
        // follows the class change.
        webView2.evaluateJavascript("document.body.className=\"popup\";", new NewsHtmlCallback(webView2, html));
    }
}
