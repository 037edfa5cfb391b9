/*
 * Holds the news popup's root, its close image and the WebView that shows the content. The
 * constructor only keeps the references it receives.
 */
package popup;

import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the news popup layout (2131427486) that PromoDialog uses. */
public final class NewsPopupBinding {
    public final ConstraintLayout root;
    public final ImageView closeButton;
    public final WebView webView;

    public NewsPopupBinding(ConstraintLayout root, ImageView closeButton, WebView webView) {
        this.root = root;
        this.closeButton = closeButton;
        this.webView = webView;
    }
}
