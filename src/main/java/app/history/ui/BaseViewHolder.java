package app.history.ui;

import android.view.View;

/**
 * Common parent of the report row and month header holders.
 */
public abstract class BaseViewHolder extends y1.o0_2 {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
