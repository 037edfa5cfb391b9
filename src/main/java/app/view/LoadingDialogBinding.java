package app.view;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the loading dialog layout (loading_dialog2): the bar, the title above it and the
 * description below it.
 */
public final class LoadingDialogBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final TextView progressTitleTv;
    public final TextView progressTv;

    public LoadingDialogBinding(ConstraintLayout root, ProgressBar progressBar, TextView progressTitleTv, TextView progressTv) {
        this.root = root;
        this.progressBar = progressBar;
        this.progressTitleTv = progressTitleTv;
        this.progressTv = progressTv;
    }
}
