package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout news: the root ConstraintLayout and its WebView web_view. */
public final class NewsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final WebView webView;

    public NewsBinding(ConstraintLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
