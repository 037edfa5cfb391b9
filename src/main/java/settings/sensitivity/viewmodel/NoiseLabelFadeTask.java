package settings.sensitivity.viewmodel;

import android.widget.TextView;

import com.briletix.sleepcenter.settings.sensitivity.SensitivityFragment;

import kotlin.jvm.internal.Intrinsics;
import layouts.PromoBinding;

/**
 * The sensitivity kind (default) of the merged app.gltexture.RunnableTask, which stays out of the
 * build: fades the "noise exceeds" label out over a second; NoiseLabelAnimatorListener then hides it.
 */
public final class NoiseLabelFadeTask implements Runnable {
    public final SensitivityFragment fragment;

    public NoiseLabelFadeTask(SensitivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        PromoBinding binding = this.fragment.sensitivityBinding;
        Intrinsics.checkNotNull(binding);
        // The animator is kept in a field so the fragment can cancel it in onDestroyView.
        this.fragment.sensitivityAnimator = ((TextView) binding.tvNoiseExceeds).animate().alpha(0.0f).setDuration(1000L).setListener(new NoiseLabelAnimatorListener(this.fragment));
    }
}
