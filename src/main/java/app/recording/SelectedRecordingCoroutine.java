/*
 * Applies a newly selected RecordingWithReport to the fragment's recordingsAdapter, so the
 * adapter's rows can be drawn with the selection. b stores the value on a fresh instance, and l
 * runs p on that instance at once.
 */
package app.recording;

import com.briletix.sleepcenter.history.shareRecordings.ShareRecordingsFragment;

import app.dao.RecordingWithReport;

public final class SelectedRecordingCoroutine extends r5.g_2 implements y5.p_2 {
    public Object selectedRecording;
    public final ShareRecordingsFragment fragment;

    public SelectedRecordingCoroutine(ShareRecordingsFragment fragment, p5.d_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final p5.d_2 b(Object value, p5.d_2 completion) {
        SelectedRecordingCoroutine coroutine = new SelectedRecordingCoroutine(this.fragment, completion);
        coroutine.selectedRecording = value;
        return coroutine;
    }

    @Override
    public final Object l(Object value, Object completion) {
        SelectedRecordingCoroutine coroutine = (SelectedRecordingCoroutine) b((RecordingWithReport) value, (p5.d_2) completion);
        l5.m_2 unit = l5.m_2.a;
        coroutine.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        b3.a_2.f0(result);
        RecordingWithReport selected = (RecordingWithReport) this.selectedRecording;
        // A null selection leaves the adapter's previous selectedRecording in place instead of
        // clearing it.
        if (selected != null) {
            RecordingListAdapter adapter = this.fragment.recordingsAdapter;
            // Only the Recording part is stored, because RecordingListAdapter.l compares each
            // row's Recording with this field to pick its text color and icon.
            adapter.selectedRecording = selected.recording;
            int itemCount = adapter.c();
            // Runs only after the field is set, passing 0 and the adapter's c() result, so
            // anything it triggers already sees the new selection.
            adapter.a_3.d(0, itemCount, null);
        }
        return l5.m_2.a;
    }
}
