package databinding;

import android.view.View;
import android.widget.TextView;

import com.briletix.sleepcenter.R;

/**
 * View binding of one statistic row of the report detail screen (layout report_detail_statistic,
 * or report_detail_statistic_link for the rows that open another screen).
 */
public final class StatisticItemBinding {
    public final View root;
    public final TextView label;
    public final TextView value;

    public StatisticItemBinding(View root, TextView label, TextView value) {
        this.root = root;
        this.label = label;
        this.value = value;
    }

    public static StatisticItemBinding bind(View root) {
        return new StatisticItemBinding(root, root.findViewById(R.id.statisticLabel), root.findViewById(R.id.statisticValue));
    }

    /** The row that opens another screen; it has the same label and value. */
    public static StatisticItemBinding bindAlternate(View root) {
        return bind(root);
    }
}
