package app.settings.factors

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.briletix.sleepcenter.settings.factors.FactorsFragment
import java.util.Collections

/**
 * Drag-reordering of the factors (CardReorderCallback kind 1): the dragged row is dimmed, each
 * step swaps two rows in the list and in the view model, and the drop has the order saved.
 */
class FactorDragCallback(private val fragment: FactorsFragment) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        // The current list is read-only, so the swap is made on a copy; the view model makes the
        // same swap.
        val updatedList = fragment.factorsAdapter.currentList.toMutableList()
        Collections.swap(updatedList, fromPosition, toPosition)
        fragment.factorsAdapter.submitList(updatedList)
        fragment.viewModel.onEvent(OnFactorMoved(fromPosition, toPosition))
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
        fragment.viewModel.onEvent(OnFactorsReordered.INSTANCE)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
