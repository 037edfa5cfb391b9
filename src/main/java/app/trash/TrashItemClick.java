/*
 * Forwards a tap on a recently deleted row to the fragment's view model as a TrashItemClicked
 * event carrying that row's item.
 */
package app.trash;

import android.view.View;

import app.history.ui.RecentlyDeletedAdapter;

import com.briletix.sleepcenter.recentlyDeleted.RecentlyDeletedFragment;

/** A click on a row of the recently deleted list (ClickActionListener code 10). */
public final class TrashItemClick implements View.OnClickListener {
    public final TrashItemViewHolder viewHolder;
    public final RecentlyDeletedAdapter trashAdapter;

    public TrashItemClick(TrashItemViewHolder viewHolder, RecentlyDeletedAdapter trashAdapter) {
        this.viewHolder = viewHolder;
        this.trashAdapter = trashAdapter;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, not captured at bind time. -1
        // (RecyclerView.NO_POSITION) means the holder is no longer bound, for example while it is
        // being removed, and in that case the tap is dropped.
        int position = this.viewHolder.getBindingAdapterPosition();
        if (position != -1) {
            TrashItem parent = (TrashItem) this.trashAdapter.items.get(position);
            // The cast means this listener works only in an adapter hosted by a
            // RecentlyDeletedFragment.
            RecentlyDeletedFragment fragment = (RecentlyDeletedFragment) this.trashAdapter.getFragment();
            fragment.viewModel.handleEvent(new TrashItemClicked(parent));
        }
    }
}
