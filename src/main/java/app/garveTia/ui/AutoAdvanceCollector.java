/*
 * Reacts to a playback event by asking the view model to play the next recording of the date that
 * is playing now. b makes a fresh copy bound to a new continuation, and l builds that copy and
 * runs its p. p reads the playing date and that date's recording list from the view model, then
 * calls playRecordingAt.
 */
package app.garveTia.ui;

import j$.time.LocalDate;

import java.util.List;
import java.util.Map;

public final class AutoAdvanceCollector extends r5.g_2 implements y5.p_2 {
    public final GarveTiaViewModel viewModel;
    public final int $position;

    public AutoAdvanceCollector(GarveTiaViewModel viewModel, int position, p5.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.$position = position;
    }

    @Override
    public final p5.d_2 b(Object value, p5.d_2 continuation) {
        return new AutoAdvanceCollector(this.viewModel, this.$position, continuation);
    }

    @Override
    public final Object l(Object coroutineScope, Object continuation) {
        AutoAdvanceCollector collector = (AutoAdvanceCollector) b((J5.z_2) coroutineScope, (p5.d_2) continuation);
        l5.m_2 unit = l5.m_2.a;
        collector.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object $result) {
        b3.a_2.f0($result);
        LocalDate date = ((PlayingState) this.viewModel.playbackPosition.k()).date;
        if (date == null) {
            return l5.m_2.a;
        }
        List list = (List) ((Map) this.viewModel.recordingsByDate.k()).get(date);
        // A date with no list in recordingsByDate ends p without playing anything.
        if (list == null) {
            return l5.m_2.a;
        }
        int size = list.size();
        int i2 = this.$position;
        // Only a position below the list size leads to a call, at index position + 1; with 3
        // recordings, position 1 plays index 2.
        if (i2 < size) {
            this.viewModel.playRecordingAt(date, i2 + 1);
        }
        return l5.m_2.a;
    }
}
