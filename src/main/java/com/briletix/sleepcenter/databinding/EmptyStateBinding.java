package com.briletix.sleepcenter.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** View binding of layout item_empty_state: the spacer above the history statistics. */
public final class EmptyStateBinding implements ViewBinding {
    public final View root;

    public EmptyStateBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static EmptyStateBinding bind(View rootView) {
        return new EmptyStateBinding(rootView);
    }
}
