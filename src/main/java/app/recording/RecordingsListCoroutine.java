/*
 * Takes a list of RecordingWithReport items and passes only their Recording parts to the
 * fragment's recordingsAdapter through u. b stores the incoming list on a fresh instance, and l
 * creates that instance and runs p on it straight away with the unit value.
 */
package app.recording;

import com.briletix.sleepcenter.history.shareRecordings.ShareRecordingsFragment;

import java.util.ArrayList;
import java.util.List;

import app.dao.RecordingWithReport;

public final class RecordingsListCoroutine extends r5.g_2 implements y5.p_2 {
    public Object recordings;
    public final ShareRecordingsFragment fragment;

    public RecordingsListCoroutine(ShareRecordingsFragment fragment, p5.d_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final p5.d_2 b(Object value, p5.d_2 completion) {
        RecordingsListCoroutine coroutine = new RecordingsListCoroutine(this.fragment, completion);
        coroutine.recordings = value;
        return coroutine;
    }

    @Override
    public final Object l(Object value, Object completion) {
        RecordingsListCoroutine coroutine = (RecordingsListCoroutine) b((List) value, (p5.d_2) completion);
        l5.m_2 unit = l5.m_2.a;
        coroutine.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        b3.a_2.f0(result);
        Iterable recordings = (List) this.recordings;
        // The output keeps the input order with one entry per item; an empty input yields an empty
        // list, which is still passed on to the adapter.
        ArrayList list = new ArrayList<>(m5.k_2.n0(recordings, 10));
        for (RecordingWithReport item : (Iterable<RecordingWithReport>) recordings) {
            list.add(item.recording);
        }
        this.fragment.recordingsAdapter.u(list);
        return l5.m_2.a;
    }
}
