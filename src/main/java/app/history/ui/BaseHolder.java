/*
 * Abstract RecyclerView holder base for rows that wrap a single item view.
 */
package app.history.ui;

import android.view.View;

public abstract class BaseHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }
}
