/*
 * Restores the tvNoiseExceeds label after its animation. On end the label is set back to full
 * opacity and hidden, and on cancel the animator is stripped of listeners.
 */
package settings.sensitivity.viewmodel;

import app.media.AppUtils;

import android.animation.Animator;
import android.widget.TextView;

import com.briletix.sleepcenter.settings.sensitivity.SensitivityFragment;

public final class NoiseLabelAnimatorListener implements Animator.AnimatorListener {
    public final SensitivityFragment fragment;

    public NoiseLabelAnimatorListener(SensitivityFragment sensitivityFragment) {
        this.fragment = sensitivityFragment;
    }

    /**
     * Every listener on the animator is removed, this one included, not only this one.
     */
    public final void onAnimationCancel(Animator animator) {
        animator.removeAllListeners();
    }

    public final void onAnimationEnd(Animator animation) {
        try {
            ((TextView) this.fragment.sensitivityBinding.tvNoiseExceeds).setAlpha(1.0f);
            TextView tvNoiseExceeds = (TextView) this.fragment.sensitivityBinding.tvNoiseExceeds;
            AppUtils.makeInvisible(tvNoiseExceeds);
        } catch (NullPointerException unused) {
            // the view binding may already be cleared
        }
    }

    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationStart(Animator animator) {
    }
}
