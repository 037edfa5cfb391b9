/*
 * Builds legend rows from a fixed list: onCreateViewHolder inflates one graph_item_legend view per
 * holder, and onBindViewHolder fills a recycled holder from the item at its position, so rows are
 * set only there.
 */
package app.chart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briletix.sleepcenter.R

/** Mode 0 of ComboAdapter: the graph legend, one row (label and colour swatch) per item. */
class LegendAdapter(private val items: List<GraphLegendItem>) : RecyclerView.Adapter<LegendViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegendViewHolder {
        // attachToRoot is false because the RecyclerView itself adds each row when laying it out.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.graph_item_legend, parent, false)
        return LegendViewHolder(view)
    }

    override fun onBindViewHolder(holder: LegendViewHolder, position: Int) {
        val item = items[position]
        holder.label.text = item.label
        holder.swatch.setBackgroundColor(item.color)
    }
}
