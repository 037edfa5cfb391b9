/*
 * Builds a chart axis as a RelativeLayout strip holding a line view, an optional title and label
 * views, whose values sit in a parallel list. The init block turns screen density into pixel
 * sizes: labelWidth (8 units) is the gap between labels, and padding (1 unit) is added when the
 * line shows. Callers set type and fill the label list before layoutAxis sizes the strip.
 * resolveOverlaps thins labels that are already placed until neighbours stop touching.
 */
package app.chart

import androidx.core.content.res.ResourcesCompat
import app.media.AppUtils
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.briletix.sleepcenter.R

class AxisView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs, 0) {

    lateinit var type: AxisKind
    var maximumValue = 0f
    var minimumValue = 0f
    var density: Float
    var lineVisible = true
    var padding = 1
    val labelWidth: Int
    val axisVisible = true
    val labelColor = ResourcesCompat.getColor(resources, R.color.axis_label_color, null)

    var titleView: View? = null
    val axisLabelViews: MutableList<View> = ArrayList<View>()
    val axisLabelValues: MutableList<Float> = ArrayList<Float>()
    private val axisLine = View(context)
    init {
        addView(axisLine)
        val density = AppUtils.getScreenDensity(context)
        this.density = density
        labelWidth = (8 * density).toInt()
        padding = (1 * density).toInt()
    }
    /**
     * Compares adjacent labels by screen position, widening the left one's rectangle by labelWidth
     * so that labels closer than that gap also count as touching. On the first overlap it hides
     * alternate labels and calls itself on the shortened list. This repeats until no pair overlaps
     * or one label is left. Example: with five labels where the first two touch, labels 1 and 3
     * are hidden and removed, and the check repeats on labels 0, 2 and 4.
     */
    fun resolveOverlaps(listViews: ArrayList<View>) {
        for (i in 1 until listViews.size) {
            // The range above was fixed at the starting size, so this guard skips indices that
            // removal during the recursive call has pushed past the end.
            if (i < listViews.size) {
                val first = listViews[i - 1]
                val second = listViews[i]
                val rect = Rect().apply {
                    val firstArray = IntArray(2)
                    first.getLocationOnScreen(firstArray)
                    set(firstArray.get(0), firstArray.get(1), (firstArray.get(0) + (first.width + labelWidth)), firstArray.get(1) + first.height)
                }
                val rect2 = Rect().apply {
                    val secondArray = IntArray(2)
                    second.getLocationOnScreen(secondArray)
                    set(secondArray.get(0), secondArray.get(1), (secondArray.get(0) + second.width), secondArray.get(1) + second.height)
                }
                if (rect.intersect(rect2)) {
                    // Reading the type fails early if it has not been set
                    type
                    // Hide every second label, keeping the first one, then check again
                    val iterator = listViews.iterator()
                    var hideNext = false
                    while (iterator.hasNext()) {
                        val view = iterator.next()
                        if (hideNext) {
                            AppUtils.makeInvisible(view)
                            if (view != listViews[0]) iterator.remove()
                            hideNext = false
                        } else {
                            hideNext = true
                        }
                    }
                    resolveOverlaps(listViews)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun isOverflowing(view: View): Boolean {
            val parent = view.parent as View
            return view.x < 0 || view.x + view.width > parent.width
        }
    }

    /**
     * Writes this strip's own layout params, which must be RelativeLayout params, and type must
     * already be set. X measures its children unspecified and pins the strip to the bottom. Y
     * reads the labels' current widths, so they need a layout pass first.
     */
    fun layoutAxis() {
        val p = padding
        val labelWidth = labelWidth
        if (type == AxisKind.X) {
            var titleHeight = labelWidth
            val title = titleView
            if (title != null) {
                title.measure(0, 0)
                titleHeight += title.measuredHeight + labelWidth
            }
            var maxHeight = 0
            for (view in axisLabelViews) {
                view.measure(0, 0)
                if (maxHeight < view.measuredHeight) maxHeight = view.measuredHeight
            }
            // Example at density 2 with a 30 px title and a tallest label of 20 px: 16 + 30 + 16 =
            // 62, plus 20 gives 82, plus padding 2 with the line shown gives 84.
            var totalHeight = titleHeight + maxHeight
            if (lineVisible) totalHeight += p
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = totalHeight
            (layoutParams as LayoutParams).addRule(ALIGN_PARENT_BOTTOM)
        } else if (type == AxisKind.Y) {
            var titleWidth = if (titleView != null) labelWidth + titleView!!.width else 0
            var maxWidth = 0
            for (view in axisLabelViews) {
                if (maxWidth < view.width) {
                    maxWidth = view.width
                }
            }
            var totalWidth = titleWidth + maxWidth
            if (lineVisible) {
                totalWidth += p
            }
            // The outer gap is added only when something takes width, so an axis with no title, no
            // labels and no line collapses to zero width. At density 2, labels 40 px wide with the
            // line give 40 + 2 + 16 = 58.
            if (totalWidth > 0) {
                totalWidth += labelWidth
            }
            layoutParams.width = totalWidth
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            (layoutParams as LayoutParams).addRule(ALIGN_PARENT_START)
        }
    }

}
