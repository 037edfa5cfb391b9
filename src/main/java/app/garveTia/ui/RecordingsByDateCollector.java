/*
 * Rebuilds the recordings screen from a map of dates to recording lists. An empty map hides the
 * list and shows the empty text. Otherwise each date gets an adapter, which is created and added
 * to concatAdapter the first time its date appears and reused after that. Its items are replaced
 * by a header plus one row per recording, and a computed diff is applied. Adapters whose date is
 * no longer in the map are emptied the same way, but they stay in selectedItems.
 */
package app.garveTia.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.sleepcenter.garveTia.GarveTiaFragment;

import databinding.FavoriteRecordingsBinding;

import j$.time.LocalDate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import relation.RecordingWithReport;
import app.media.AppUtils;

public final class RecordingsByDateCollector extends r5.g_2 implements y5.p_2 {
    /**
     * Map handed to b for this run; p reads it as date to list of RecordingWithReport.
     */
    public Object groupedRecordings;
    public final GarveTiaFragment this$0;

    public RecordingsByDateCollector(GarveTiaFragment fragment, p5.d_2 continuation) {
        super(2, continuation);
        this.this$0 = fragment;
    }

    @Override
    public final p5.d_2 b(Object value, p5.d_2 continuation) {
        RecordingsByDateCollector recordingsByDateCollector = new RecordingsByDateCollector(this.this$0, continuation);
        recordingsByDateCollector.groupedRecordings = value;
        return recordingsByDateCollector;
    }

    @Override
    public final Object l(Object map, Object continuation) {
        RecordingsByDateCollector recordingsByDateCollector = (RecordingsByDateCollector) b((Map) map, (p5.d_2) continuation);
        l5.m_2 unit = l5.m_2.a;
        recordingsByDateCollector.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object $result) {
        Map groupedRecordings;
        Object obj;
        b3.a_2.f0($result);
        groupedRecordings = (Map) this.groupedRecordings;
        // With an empty map only the visibility changes; the adapters keep the items they had.
        if (groupedRecordings.isEmpty()) {
            FavoriteRecordingsBinding t = this.this$0.binding;
            z5.h.b(t);
            AppUtils.hide((RecyclerView) t.recordings);
            FavoriteRecordingsBinding t2 = this.this$0.binding;
            z5.h.b(t2);
            AppUtils.show((TextView) t2.emptyText);
        } else {
            FavoriteRecordingsBinding t3 = this.this$0.binding;
            z5.h.b(t3);
            AppUtils.show((RecyclerView) t3.recordings);
            FavoriteRecordingsBinding binding = this.this$0.binding;
            z5.h.b(binding);
            AppUtils.hide((TextView) binding.emptyText);
            GarveTiaFragment garveTiaFragment = this.this$0;
            for (Object entry : groupedRecordings.entrySet()) {
                Map.Entry next = (Map.Entry) entry;
                LocalDate date = (LocalDate) next.getKey();
                Iterable list = (List) next.getValue();
                LinkedHashMap access$getSelectedItems$p = garveTiaFragment.selectedItems;
                Object obj2 = access$getSelectedItems$p.get(date);
                // First time this date appears: the adapter is stored under the date and handed to
                // controller.a with the current size of controller.e.
                if (obj2 == null) {
                    GarveTiaAdapter garveTiaAdapter = new GarveTiaAdapter(garveTiaFragment);
                    access$getSelectedItems$p.put(date, garveTiaAdapter);
                    c2.e_2 access$getConcatAdapter$p = garveTiaFragment.concatAdapter;
                    // concatAdapter must be set before the first non-empty map; if it is null the
                    // path ends in z5.h.g and a throw.
                    if (access$getConcatAdapter$p != null) {
                        y1.g_2 controller = (y1.g_2) access$getConcatAdapter$p.e;
                        controller.a(controller.e.size(), garveTiaAdapter);
                        access$getSelectedItems$p.put(date, garveTiaAdapter);
                        obj = garveTiaAdapter;
                    } else {
                        z5.h.g("concatAdapter");
                        throw null;
                    }
                } else {
                    obj = obj2;
                }
                GarveTiaAdapter adapter = (GarveTiaAdapter) obj;
                // The header goes first, so recording i sits at row i + 1; three recordings give
                // four items.
                ArrayList listOf$items = m5.j_2.k0(new ListItem[]{new HeaderItem(date)});
                Iterable $this$map$iv$iv = list;
                // The capacity comes from m5.k_2.n0(list, 10); each RecordingWithReport becomes a
                // RecordingItem, in list order.
                Collection destination$iv$iv = new ArrayList(m5.k_2.n0(list, 10));
                for (Object item$iv$iv : $this$map$iv$iv) {
                    RecordingWithReport recordingWithReport = (RecordingWithReport) item$iv$iv;
                    destination$iv$iv.add(new RecordingItem(recordingWithReport.recording, recordingWithReport.report));
                }
                listOf$items.addAll((List) destination$iv$iv);
                ArrayList items = adapter.items;
                // the diff is computed before the adapter's items are replaced
                y1.p_2 diffResult = y1.b_2.e(new ItemDiffCallback(items, listOf$items, 0));
                // The ArrayList is refilled in place rather than replaced, so adapter.items keeps
                // pointing at the same object.
                items.clear();
                items.addAll(listOf$items);
                diffResult.a(new w6.c_2(adapter));
            }
            // Runs after all current dates are handled, so only keys absent from the new map are
            // touched.
            for (Object stale : garveTiaFragment.selectedItems.entrySet()) {
                Map.Entry staleEntry = (Map.Entry) stale;
                if (!groupedRecordings.containsKey(staleEntry.getKey())) {
                    GarveTiaAdapter staleAdapter = (GarveTiaAdapter) staleEntry.getValue();
                    ArrayList staleItems = staleAdapter.items;
                    // An adapter that is already empty is skipped; otherwise its rows are diffed
                    // against an empty list before clearing, and the diff is then applied to it.
                    if (!staleItems.isEmpty()) {
                        y1.p_2 staleDiff = y1.b_2.e(new ItemDiffCallback(staleItems, new ArrayList(), 0));
                        staleItems.clear();
                        staleDiff.a(new w6.c_2(staleAdapter));
                    }
                }
            }
        }
        return l5.m_2.a;
    }
}
