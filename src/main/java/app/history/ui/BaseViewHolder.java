/*
 * Abstract RecyclerView holder base extended by the month and report row holders.
 */
package app.history.ui;

import android.view.View;

public abstract class BaseViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
