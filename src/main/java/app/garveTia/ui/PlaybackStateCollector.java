/*
 * Moves the playing-row marker in the adapter that owns the playing date. b stores the incoming
 * PlayingState in state on a fresh instance, and l passes it through b. p looks up the date's
 * adapter in the fragment's selectedItems, records the new row and calls adapter.g for both the
 * new and the previous row.
 */
package app.garveTia.ui;

import com.briletix.sleepcenter.garveTia.GarveTiaFragment;

public final class PlaybackStateCollector extends r5.g_2 implements y5.p_2 {
    public Object state;
    public final GarveTiaFragment this$0;

    public PlaybackStateCollector(GarveTiaFragment fragment, p5.d_2 continuation) {
        super(2, continuation);
        this.this$0 = fragment;
    }

    @Override
    public final p5.d_2 b(Object value, p5.d_2 continuation) {
        PlaybackStateCollector garveTiaFragment$onViewCreated$5 = new PlaybackStateCollector(this.this$0, continuation);
        garveTiaFragment$onViewCreated$5.state = value;
        return garveTiaFragment$onViewCreated$5;
    }

    @Override
    public final Object l(Object playingState, Object continuation) {
        PlaybackStateCollector collector = (PlaybackStateCollector) b((PlayingState) playingState, (p5.d_2) continuation);
        l5.m_2 unit = l5.m_2.a;
        collector.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object $result) {
        b3.a_2.f0($result);
        PlayingState state2 = (PlayingState) this.state;
        GarveTiaAdapter adapter = (GarveTiaAdapter) this.this$0.selectedItems.get(state2.date);
        if (adapter != null) {
            // The old row is kept so it can be passed to adapter.g after the new one; with
            // recordingIdx 2 the new row is 3.
            int prevPosition = adapter.playingPosition;
            // adapter positions are shifted by one for the date header
            adapter.playingPosition = state2.recordingIdx + 1;
            if (adapter.playingPosition != -1) {
                adapter.g(adapter.playingPosition);
            }
            if (prevPosition != -1) {
                adapter.g(prevPosition);
            }
        }
        return l5.m_2.a;
    }
}
