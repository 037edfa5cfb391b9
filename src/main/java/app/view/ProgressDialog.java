/*
 * Inflates loading_dialog, checks that its progressBar child exists, and sets the layout root as
 * content at wrap-content size. The dialog cannot be cancelled and has a transparent window
 * background. Unlike LoadingDialog, it keeps no binding and shows no text.
 */
package app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletix.sleepcenter.R;

import androidx.viewbinding.ViewBindings;

public final class ProgressDialog extends Dialog {
    public ProgressDialog(Context mContext) {
        super(mContext, R.style.TransparentLoadingDialog);
        View bindingRootView = getLayoutInflater().inflate(R.layout.loading_dialog, null, false);
        if (((ProgressBar) ViewBindings.findChildViewById(bindingRootView, R.id.progressBar)) != null) {
            setContentView((ConstraintLayout) bindingRootView, new ViewGroup.LayoutParams(-2, -2));
            setCancelable(false);
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                return;
            }
            return;
        }
        // Thrown when the layout has no progressBar child, with that id's resource name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(bindingRootView.getResources().getResourceName(R.id.progressBar)));
    }
}
