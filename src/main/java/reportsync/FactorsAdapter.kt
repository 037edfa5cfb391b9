package reportsync

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.sleep.entity.Factor
import com.briletix.sleepcenter.R

/**
 * The list of factors with a tick box each. A factor starts ticked when its isSelected is set;
 * the ticks the user changes are kept here until [getSelectedList] reads them.
 */
class FactorsAdapter(@JvmField val fragment: Fragment) : ListAdapter<Factor, FactorsAdapter.FactorRow>(FactorDiff) {
    private val ticks = HashMap<Int?, Boolean>()

    class FactorRow(@JvmField val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FactorRow =
        FactorRow(LayoutInflater.from(parent.context).inflate(R.layout.item_factor_select, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: FactorRow, position: Int) {
        val factor = getItem(position)
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = factor.title
        holder.checkBox.isChecked = ticks[factor.id] ?: factor.isSelected
        holder.checkBox.setOnCheckedChangeListener { _, checked -> ticks[factor.id] = checked }
    }

    /** The factors ticked now. */
    fun getSelectedList(): List<Factor> = currentList.filter { ticks[it.id] ?: it.isSelected }

    private object FactorDiff : DiffUtil.ItemCallback<Factor>() {
        override fun areItemsTheSame(oldItem: Factor, newItem: Factor) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Factor, newItem: Factor) = oldItem == newItem
    }
}
