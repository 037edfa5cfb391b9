package app.history.ui;

import android.view.View;

/**
 * Common parent of the empty-state and statistic row holders.
 */
public abstract class BaseHolder extends y1.o0_2 {

    public BaseHolder(View itemView) {
        super(itemView);
    }
}
