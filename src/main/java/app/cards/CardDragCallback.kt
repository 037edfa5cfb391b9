package app.cards

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.settings.factors.OnFactorMoved
import app.settings.factors.OnFactorsReordered
import com.briletix.sleepcenter.home.editCards.EditCardsFragment
import com.briletix.sleepcenter.settings.factors.FactorsFragment
import java.util.Collections

/**
 * Drag-reordering (CardReorderCallback kinds 0 and 1): kind 0 the selected cards of
 * EditCardsFragment, kind 1 the factors of FactorsFragment. The dragged row is dimmed, each step
 * swaps two rows in the list and in the view model, and the drop has the order saved.
 */
class CardDragCallback(private val fragment: Any, private val kind: Int) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        @Suppress("UNCHECKED_CAST")
        val adapter = recyclerView.adapter as ListAdapter<Any?, *>
        // The current list is read-only, so the swap is made on a copy; the view model makes the
        // same swap.
        val updatedList = adapter.currentList.toMutableList()
        Collections.swap(updatedList, fromPosition, toPosition)
        adapter.submitList(updatedList)
        if (kind == 0) (fragment as EditCardsFragment).viewModel.onEvent(OnCardMoved(fromPosition, toPosition))
        else (fragment as FactorsFragment).viewModel.onEvent(OnFactorMoved(fromPosition, toPosition))
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.alpha = 0.5f
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1.0f
        if (kind == 0) (fragment as EditCardsFragment).viewModel.onEvent(OnCardsReordered.instance)
        else (fragment as FactorsFragment).viewModel.onEvent(OnFactorsReordered.INSTANCE)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
