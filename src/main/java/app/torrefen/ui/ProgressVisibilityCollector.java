/*
 * Reacts to each Boolean progress-visibility value for TorreFenFragment. b makes a fresh instance
 * holding the fragment and the value, and l runs p on that copy. When the value is false, p passes
 * action_torreFen_to_sleepySoundPlayer to the call chain started by h4.b_2.s(fragment); a true
 * value does nothing.
 */
package app.torrefen.ui;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.settings.torreFen.TorreFenFragment;

public final class ProgressVisibilityCollector extends r5.g_2 implements y5.p_2 {
    public boolean progressIsVisible;
    public final TorreFenFragment fragment;

    public ProgressVisibilityCollector(TorreFenFragment fragment, p5.d_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final p5.d_2 b(Object value, p5.d_2 completion) {
        ProgressVisibilityCollector collector = new ProgressVisibilityCollector(fragment, completion);
        // Unboxing means a null value throws NullPointerException.
        collector.progressIsVisible = (Boolean) value;
        return collector;
    }

    @Override
    public final Object l(Object o, Object o1) {
        Boolean value = (Boolean) o;
        ProgressVisibilityCollector collector = (ProgressVisibilityCollector) b(value, (p5.d_2) o1);
        l5.m_2 unit = l5.m_2.a;
        collector.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        b3.a_2.f0(result);
        if (!progressIsVisible) {
            h4.b_2.s(fragment).m(R.id.action_torreFen_to_sleepySoundPlayer, null, null);
        }
        return l5.m_2.a;
    }
}
