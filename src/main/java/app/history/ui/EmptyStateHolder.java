/*
 * Holder for the empty-state row; it keeps only its view, no binding.
 */
package app.history.ui;

import android.view.View;

public final class EmptyStateHolder extends BaseHolder {

    public EmptyStateHolder(View itemView) {
        super(itemView);
    }
}
