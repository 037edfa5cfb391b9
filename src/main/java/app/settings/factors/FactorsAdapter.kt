/*
 * A ListAdapter that diffs each submitted list of factors and binds only each row's title.
 */
package app.settings.factors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.sleep.entity.Factor
import com.briletix.sleepcenter.settings.factors.FactorsFragment
import databinding.FactorItemBinding

/** The rows of the factors list screen: each factor's title and its delete button. */
class FactorsAdapter(@JvmField val listener: FactorsFragment) : ListAdapter<Factor, FactorViewHolder>(FactorDiff) {

    /**
     * Rows are inflated without being attached to the parent; the RecyclerView attaches them
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FactorViewHolder =
        FactorViewHolder(this, FactorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FactorViewHolder, position: Int) {
        holder.binding.title.text = getItem(position).title
    }

    private object FactorDiff : DiffUtil.ItemCallback<Factor>() {
        /**
         * Matching ids mark the same factor, so a renamed factor is rebound in place rather than
         * removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: Factor, newItem: Factor) = oldItem.id == newItem.id
        /**
         * The factor's equals decides whether a matched row needs rebinding.
         */
        override fun areContentsTheSame(oldItem: Factor, newItem: Factor) = oldItem == newItem
    }
}
