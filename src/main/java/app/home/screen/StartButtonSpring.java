package app.home.screen;

import androidx.dynamicanimation.animation.DynamicAnimation;

import app.databinding.HomeBinding;
import app.logging.Logger;

import com.briletix.sleepcenter.home.HomeFragment;

/**
 * Springs the start button from scale 0 back to full size at the end of the Home intro.
 */
public final class StartButtonSpring implements Runnable {
    public final HomeFragment fragment;

    public StartButtonSpring(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The view may be gone by the time the intro ends; that is logged instead of crashing.
        try {
            HomeBinding binding = fragment.binding;
            HomeFragment.animateView(fragment, binding.startButton, DynamicAnimation.SCALE_X);
            HomeFragment.animateView(fragment, binding.startButton, DynamicAnimation.SCALE_Y);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("ERROR: Animation of the start button failed!");
        }
    }
}
