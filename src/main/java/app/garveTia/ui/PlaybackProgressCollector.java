/*
 * Pushes a playback progress value into the adapter of the date that is playing now. b copies the
 * float into F$0 of a new instance, and l unboxes the incoming Number and hands it to b. p reads
 * the playing date from the view model, finds that date's adapter in the fragment's selectedItems
 * map and updates it.
 */
package app.garveTia.ui;

import com.briletix.sleepcenter.garveTia.GarveTiaFragment;

import java.util.LinkedHashMap;

public final class PlaybackProgressCollector extends r5.g_2 implements y5.p_2 {
    public float F$0;
    public final GarveTiaFragment this$0;

    public PlaybackProgressCollector(GarveTiaFragment fragment, p5.d_2 continuation) {
        super(2, continuation);
        this.this$0 = fragment;
    }

    @Override
    public final p5.d_2 b(Object value, p5.d_2 continuation) {
        PlaybackProgressCollector garveTiaFragment$onViewCreated$6 = new PlaybackProgressCollector(this.this$0, continuation);
        garveTiaFragment$onViewCreated$6.F$0 = ((Number) value).floatValue();
        return garveTiaFragment$onViewCreated$6;
    }

    @Override
    public final Object l(Object t, Object t2) {
        float progress = ((Number) t).floatValue();
        PlaybackProgressCollector collector = (PlaybackProgressCollector) b(Float.valueOf(progress), (p5.d_2) t2);
        l5.m_2 unit = l5.m_2.a;
        collector.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object $result) {
        b3.a_2.f0($result);
        float progress = this.F$0;
        LinkedHashMap $this$get$iv = this.this$0.selectedItems;
        GarveTiaViewModel viewModel = this.this$0.viewModel;
        // Without a view model the path ends in z5.h.g and a throw, so p never reaches the lookup.
        if (viewModel == null) {
            z5.h.g("viewModel");
            throw null;
        }
        Object receiver$iv = ((PlayingState) ((M5.d0_2) viewModel.playbackState.s).k()).date;
        GarveTiaAdapter adapter = (GarveTiaAdapter) $this$get$iv.get(receiver$iv);
        // Dates with no adapter yet are skipped; otherwise the cursor is stored and adapter.g is
        // called with the playing row.
        if (adapter != null) {
            adapter.cursorPosition = progress;
            adapter.g(adapter.playingPosition);
        }
        return l5.m_2.a;
    }
}
