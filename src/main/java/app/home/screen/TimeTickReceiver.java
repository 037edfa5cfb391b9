package app.home.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.databinding.HomeBinding;
import app.media.AppUtils;

import com.briletix.sleepcenter.home.HomeFragment;

import java.time.LocalDateTime;

/**
 * Receives TIME_TICK, sent every minute while HomeFragment is resumed, and shows the new time in
 * the Home date text, formatted as onResume does.
 */
public final class TimeTickReceiver extends BroadcastReceiver {
    public final HomeFragment fragment;

    public TimeTickReceiver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        HomeBinding binding = fragment.binding;
        if (binding != null) {
            binding.tvHomeDate.setText(AppUtils.formatDateTime(LocalDateTime.now()));
        }
    }
}
