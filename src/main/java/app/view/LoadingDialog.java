/*
 * Inflates loading_dialog2 and checks that the progress bar and both text views exist, wrapping
 * them in the LoadingDialogBinding kept in binding. It shows the given description in progressTv.
 * The dialog cannot be cancelled and its window background is transparent.
 */
package app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletix.sleepcenter.R;

import androidx.viewbinding.ViewBindings;

public final class LoadingDialog extends Dialog {
    public final LoadingDialogBinding binding;

    public LoadingDialog(Context context, String description) {
        super(context, R.style.TransparentLoadingDialog);
        View bindingRootView = getLayoutInflater().inflate(R.layout.loading_dialog2, null, false);
        // i tracks the id currently being looked up, so the exception names the first view found
        // missing.
        int i = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(bindingRootView, R.id.progressBar);
        if (progressBar != null) {
            i = R.id.progressTitleTv;
            TextView textView = (TextView) ViewBindings.findChildViewById(bindingRootView, R.id.progressTitleTv);
            if (textView != null) {
                i = R.id.progressTv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(bindingRootView, R.id.progressTv);
                if (textView2 != null) {
                    this.binding = new LoadingDialogBinding((ConstraintLayout) bindingRootView, progressBar, textView, textView2);
                    // -2 is WRAP_CONTENT for both width and height.
                    setContentView((ConstraintLayout) bindingRootView, new ViewGroup.LayoutParams(-2, -2));
                    setCancelable(false);
                    Window window = getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    // With a maximum of 100, a progress of 40 fills 40% of the bar.
                    progressBar.setMax(100);
                    textView2.setText(description);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(bindingRootView.getResources().getResourceName(i)));
    }
}
