/*
 * RecyclerView item decoration that sets only each item's top offset, chosen from the item's
 * current binding adapter position.
 */
package app.ui.event;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.State;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class TopSpacingDecoration extends ItemDecoration {
    public final int topSpacing;

    public TopSpacingDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        ViewHolder holder = parent.getChildViewHolder(view);
        // A missing holder maps to -1, the same as a holder with no position, and both fall into
        // the zero branch.
        int position = holder != null ? holder.getBindingAdapterPosition() : -1;
        // Only the first item gets the top spacing
        if (position == 0) {
            outRect.top = this.topSpacing;
        } else {
            // Written explicitly so the top offset never depends on the rect's incoming value;
            // left, right and bottom are left as received.
            outRect.top = 0;
        }
    }
}
