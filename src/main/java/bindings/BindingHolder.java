package bindings;

import android.view.View;

/**
 * View binding of a screen made of one root and one child view that matters (kind 7: the wake-up
 * mood screen and its RadioGroup).
 */
public final class BindingHolder {
    public final View root;
    public final View child;
    public final int kind;

    public BindingHolder(View root, View child, int kind) {
        this.root = root;
        this.child = child;
        this.kind = kind;
    }
}
