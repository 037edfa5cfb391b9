package app.home.screen;

import android.view.View;

import app.databinding.HomeBinding;

import com.briletix.sleepcenter.home.HomeFragment;

/**
 * One blink step of the recording indicator, run on the UI thread every 500 ms while a clip is
 * recorded: the dot is shown and hidden in turn.
 */
public final class RecIndicatorBlink implements Runnable {
    public final HomeFragment fragment;

    public RecIndicatorBlink(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        HomeBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        View indicator = binding.ivRecIndicator;
        indicator.setVisibility(indicator.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }
}
