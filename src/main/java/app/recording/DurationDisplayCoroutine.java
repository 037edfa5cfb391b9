/*
 * Formats a length value into a localized duration label and writes it into the share screen's
 * durationText view. b copies the fragment reference into a fresh instance and stores the value's
 * s field there as duration. l builds that instance and at once runs p on it with the unit value,
 * and p does the splitting and formatting. The fragment and its binding are shared, while each
 * duration lives in its own fresh instance.
 */
package app.recording;

import android.widget.TextView;

import com.briletix.sleepcenter.history.shareRecordings.ShareRecordingsFragment;
import com.google.android.gms.internal.measurement.j1_2;

import app.media.AppUtils;
import app.media.ResourceString;
import app.share.FragmentShareBinding;

public final class DurationDisplayCoroutine extends r5.g_2 implements y5.p_2 {
    /**
     * Set only by b; p reads it from the instance b created, never from the one l was called on.
     */
    public long duration;
    public final ShareRecordingsFragment fragment;

    public DurationDisplayCoroutine(ShareRecordingsFragment fragment, p5.d_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final p5.d_2 b(Object value, p5.d_2 completion) {
        DurationDisplayCoroutine coroutine = new DurationDisplayCoroutine(this.fragment, completion);
        coroutine.duration = ((I5.a_2) value).s;
        return coroutine;
    }

    @Override
    public final Object l(Object value, Object completion) {
        long rawDuration = ((I5.a_2) value).s;
        p5.d_2 continuation = (p5.d_2) completion;
        // l unwraps s and wraps it again before b, then runs p on the new instance rather than on
        // this, so each call formats its own value.
        DurationDisplayCoroutine coroutine = (DurationDisplayCoroutine) b(new I5.a_2(rawDuration), continuation);
        l5.m_2 unit = l5.m_2.a;
        coroutine.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        b3.a_2.f0(result);
        long duration = this.duration;
        ShareRecordingsFragment fragment = this.fragment;
        FragmentShareBinding binding = fragment.binding;
        z5.h.b(binding);
        int durationClassInit = I5.a_2.v;
        I5.c_2 hoursUnit = I5.c_2.HOURS;
        // Hours comes from the full duration, and afterHours is what is left once those hours are
        // taken out, so the minutes step works on the rest; the same take-and-carry pattern
        // repeats for minutes, then seconds, and the final leftover gives hundredth.
        long hours = I5.a_2.n(duration, hoursUnit);
        long afterHours = I5.a_2.j(duration, j1_2.Y(hours, hoursUnit));
        I5.c_2 minutesUnit = I5.c_2.MINUTES;
        long minutes = I5.a_2.n(afterHours, minutesUnit);
        long afterMinutes = I5.a_2.j(afterHours, j1_2.Y(minutes, minutesUnit));
        I5.c_2 secondsUnit = I5.c_2.SECONDS;
        long seconds = I5.a_2.n(afterMinutes, secondsUnit);
        long hundredth = I5.a_2.f(I5.a_2.j(afterMinutes, j1_2.Y(seconds, secondsUnit)));
        ResourceString text;
        // The largest nonzero part picks the format: with hours 0 and minutes 3 the second branch
        // runs and shows minutes, seconds and hundredth; with both 0 only seconds and hundredth
        // appear; lower parts are shown even when they are zero.
        if (hours > 0L) {
            text = new ResourceString(2131886206, new Object[]{hours, new ResourceString(2131886255, new Object[0]), minutes, AppUtils.emptyText(), seconds, AppUtils.defaultText(), hundredth, new ResourceString(2131886349, new Object[0])});
        } else if (minutes > 0L) {
            text = new ResourceString(2131886205, new Object[]{minutes, AppUtils.emptyText(), seconds, AppUtils.defaultText(), hundredth, new ResourceString(2131886349, new Object[0])});
        } else {
            text = new ResourceString(2131886204, new Object[]{seconds, AppUtils.defaultText(), hundredth, new ResourceString(2131886349, new Object[0])});
        }
        // Resolved through the fragment so the ResourceString and its nested unit labels become
        // one string before it reaches the view.
        String localized = fragment.localizeText(text);
        ((TextView) binding.durationText).setText(localized);
        return l5.m_2.a;
    }
}
