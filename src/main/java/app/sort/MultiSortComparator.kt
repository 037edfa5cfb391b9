/*
 * Implements a Comparator over Any whose kind, fixed at construction, picks one case of a when
 * block. Each case casts both arguments to the type it expects, so a wrong type throws
 * ClassCastException. Cases order views by elevation or top, arrays by their first element, and
 * entities by a field or through ServiceLocator.compare. Any kind outside 0 to 11 falls to the
 * last case. primary starts at -1 and result at 0, and cases 0, 6 and the last use these defaults
 * as their "left first" and "equal" answers.
 */
package app.sort

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.ServiceLocator
import app.sleep.entity.Recording
import app.trash.RecordingItem
import app.trash.ReportItem
import app.trash.TrashItem
import java.io.File
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Comparator

// Selects one of several orderings by kind
class MultiSortComparator(
    private val kind: Int,
) : Comparator<Any> {
    override fun compare(left: Any, right: Any): Int {
        var primary = -1
        var result = 0
        when (kind) {
            0 -> {
                // Higher elevation comes first
                val view = left as View
                val view1 = right as View
                val elevation = ViewCompat.getZ(view)
                val elevation1 = ViewCompat.getZ(view1)
                if (!(elevation > elevation1)) {
                    // Equal elevations give 0.
                    primary = if (elevation < elevation1) 1 else 0
                }
                return primary
            }
            1 -> {
                val view = left as View
                val view1 = right as View
                // Ascending by top edge: tops 10 and 40 give -30, so the left view sorts first.
                return view.top - view1.top
            }
            2 -> {
                val first = left as IntArray
                val second = right as IntArray
                // Ascending by the first element; an empty array throws.
                return first[0] - second[0]
            }
            3 -> return ServiceLocator.compare((left as File).name, (right as File).name)
            // Natural ordering; left must implement Comparable.
            4 -> return (left as Comparable<Any>).compareTo(right)
            5 -> return ServiceLocator.compare((left as Recording).isLocked, (right as Recording).isLocked)
            6 -> {
                val entry = left as app.entry.Entry
                val entry1 = right as app.entry.Entry
                return if (entry.name != entry1.name) {
                    // Equal names compare as 0 whatever their priority. Different names give 1
                    // when left priority is higher, -1 when lower, else 0.
                    if (entry.priority > entry1.priority) 1 else if (entry.priority < entry1.priority) primary else result
                } else {
                    result
                }
            }
            7 -> return ServiceLocator.compare((left as app.item.Item).label, (right as app.item.Item).label)
            8 -> return ServiceLocator.compare(left as LocalTime, right as LocalTime)
            9 -> {
                val item = left as TrashItem
                // The trash date comes from the report's recording or from the recording itself;
                // any other TrashItem subtype throws on the cast.
                val date: LocalDateTime = if (item is ReportItem) {
                    item.report.recording.trashedAt
                } else {
                    (item as RecordingItem).recording.trashedAt
                }
                val item1 = right as TrashItem
                val date1: LocalDateTime = if (item1 is ReportItem) {
                    item1.report.recording.trashedAt
                } else {
                    (item1 as RecordingItem).recording.trashedAt
                }
                return ServiceLocator.compare(date, date1)
            }
            10 -> {
                val sortItem = left as app.order.SortItem
                val sortItem1 = right as app.order.SortItem
                return sortItem.order - sortItem1.order
            }
            11 -> {
                val pair = left as y1.o_2
                val pair1 = right as y1.o_2
                return pair.a - pair1.a
            }
            else -> {
                // Entries without a view go last, then by flag, then by descending b, then by ascending c
                val candidate = left as y1.v_2
                val candidate1 = right as y1.v_2
                val recyclerView: RecyclerView? = candidate.d
                // Only one side has a view: a left without one gives 1, and a left with one keeps
                // -1.
                if ((recyclerView == null) != (candidate1.d == null)) {
                    if (recyclerView == null) {
                        primary = 1
                    }
                } else {
                    val flag = candidate.a
                    if (flag == candidate1.a) {
                        // Descending by b: a left b of 3 and a right b of 5 give 2, placing left
                        // after.
                        primary = candidate1.b - candidate.b
                        if (primary == 0) {
                            val delta = candidate.c - candidate1.c
                            if (delta != 0) {
                                result = delta
                            }
                            return result
                        }
                    } else if (!flag) {
                        primary = 1
                    }
                }
                result = primary
                return result
            }
        }
    }
}
