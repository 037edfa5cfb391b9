/*
 * Spreads a new list of selected recordings over the per-date adapters and shows the total count.
 * For each date in the fragment's selectedItems, p keeps the recordings whose start time falls on
 * that date and swaps them into the adapter's selectedItems. It then calls adapter.g for every row
 * whose selection state flipped. Last, the count text is written from the size of the full list.
 */
package app.garveTia.ui;

import android.view.ActionMode;
import android.view.View;
import android.widget.TextView;

import com.briletix.sleepcenter.garveTia.GarveTiaFragment;

import app.sleep.entity.Recording;

import j$.time.LocalDate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class SelectedCountCollector extends r5.g_2 implements y5.p_2 {
    public Object selected;
    public final GarveTiaFragment this$0;

    public SelectedCountCollector(GarveTiaFragment fragment, p5.d_2 continuation) {
        super(2, continuation);
        this.this$0 = fragment;
    }

    @Override
    public final p5.d_2 b(Object value, p5.d_2 continuation) {
        SelectedCountCollector garveTiaFragment$onViewCreated$4 = new SelectedCountCollector(this.this$0, continuation);
        garveTiaFragment$onViewCreated$4.selected = value;
        return garveTiaFragment$onViewCreated$4;
    }

    @Override
    public final Object l(Object list, Object continuation) {
        SelectedCountCollector collector = (SelectedCountCollector) b((List) list, (p5.d_2) continuation);
        l5.m_2 unit = l5.m_2.a;
        collector.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object $result) {
        b3.a_2.f0($result);
        List selected = (List) this.selected;
        // Every adapter is visited, including those of dates with no selected recordings, which
        // receive an empty selection.
        for (Object entry : this.this$0.selectedItems.entrySet()) {
            Map.Entry next = (Map.Entry) entry;
            LocalDate date = (LocalDate) next.getKey();
            GarveTiaAdapter adapter = (GarveTiaAdapter) next.getValue();
            Iterable $this$filter$iv = selected;
            Collection destination$iv$iv = new ArrayList();
            for (Object element$iv$iv : $this$filter$iv) {
                // A recording counts for this date when LocalDate.from of its startTime equals the
                // key.
                if (z5.h.a(LocalDate.from(((Recording) element$iv$iv).startTime), date)) {
                    destination$iv$iv.add(element$iv$iv);
                }
            }
            List filtered = (List) destination$iv$iv;
            // The old selection is taken through m5.i_2.J0 before replacement, so each row can
            // compare before and after.
            List oldList = m5.i_2.J0(adapter.selectedItems);
            adapter.selectedItems = m5.i_2.L0(filtered);
            int idx = 0;
            for (Object x : adapter.items) {
                int idx2 = idx + 1;
                // idx only goes negative if the counter overflows.
                if (idx < 0) {
                    m5.j_2.m0();
                    throw null;
                } else if ((x instanceof RecordingItem) && oldList.contains(((RecordingItem) x).recording) != adapter.selectedItems.contains(((RecordingItem) x).recording)) {
                    adapter.g(idx);
                }
                idx = idx2;
            }
        }
        TextView countView = null;
        ActionMode access$getActionMode$p = this.this$0.actionMode;
        if (access$getActionMode$p != null) {
            View it = access$getActionMode$p.getCustomView();
            if (it != null) {
                countView = (TextView) it.findViewById(2131231667);
            }
        }
        // Without an action mode or custom view the count is not shown; the number covers the
        // whole list, so 5 selected across two dates shows 5.
        if (countView != null) {
            countView.setText(String.valueOf(selected.size()));
        }
        return l5.m_2.a;
    }
}
