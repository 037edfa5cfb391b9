package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletix.sleepcenter.R;

/** View binding of layout faq: the root ConstraintLayout and its WebView web_view. */
public final class FaqBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final WebView webView;

    public FaqBinding(ConstraintLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /** Binds the inflated layout; a missing web view fails with a NullPointerException naming its id. */
    public static FaqBinding bind(View rootView) {
        WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
        if (webView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.web_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FaqBinding((ConstraintLayout) rootView, webView);
    }
}
