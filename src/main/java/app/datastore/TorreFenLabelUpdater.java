/*
 * Responds to an emitted availability flag for the sleepy-sounds option. b copies the updater with
 * the flag, l runs b and then p, and p relabels rbTorreFen and enables or disables it. When the
 * flag is false, the feature is on and SLEEPY_SOUNDS is the selected type, p also sends
 * TimeToSleepTypeChanged(ACTIVATION_DELAY) and then UseTimeToSleepChanged(false). Each of the four
 * viewModel reads ends in z5.h.g and throw null if it finds null.
 */
package app.datastore;

import app.gltexture.TimeToSleepBinding;

import android.widget.RadioButton;

import com.briletix.sleepcenter.settings.timeToSleep.TimeToSleepFragment;

import java.util.Arrays;

import app.settings.flow.TimeToSleepType;

public final class TorreFenLabelUpdater extends r5.g_2 implements y5.p_2 {
   public boolean enabled;
   public final TimeToSleepFragment fragment;

   public TorreFenLabelUpdater(TimeToSleepFragment fragment, p5.d_2 completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final p5.d_2 b(Object value, p5.d_2 completion) {
      TorreFenLabelUpdater updater = new TorreFenLabelUpdater(this.fragment, completion);
      ((Boolean)value).booleanValue();
      // the emitted value decides whether the option is treated as enabled
      updater.enabled = ((Boolean)value).booleanValue();
      return updater;
   }

   @Override
   public final Object l(Object value, Object completion) {
      return ((TorreFenLabelUpdater)this.b(((Boolean)value).booleanValue(), (p5.d_2)completion)).p(l5.m_2.a);
   }

   @Override
   public final Object p(Object result) {
      b3.a_2.f0(result);
      boolean enabled = this.enabled;
      TimeToSleepFragment fragment = this.fragment;
      if (enabled) {
         TimeToSleepBinding binding = fragment.binding;
         z5.h.b(binding);
         ((RadioButton)binding.rbTorreFen).setText(fragment.n(2131886533));
      } else {
         TimeToSleepBinding binding = fragment.binding;
         z5.h.b(binding);
         // The disabled label joins two string resources as "first (second)". Arrays.copyOf with
         // length 2 only copies the two-item argument array passed to format.
         String label = String.format("%s (%s)", Arrays.copyOf(new Object[]{fragment.n(2131886533), fragment.n(2131886464)}, 2));
         ((RadioButton)binding.rbTorreFen).setText(label);
      }

      TimeToSleepBinding binding = fragment.binding;
      z5.h.b(binding);
      ((RadioButton)binding.rbTorreFen).setEnabled(enabled);
      // when sleepy sounds become unavailable, fall back to the activation delay and switch the feature off
      if (!enabled) {
         TimeToSleepViewModel viewModel = fragment.viewModel;
         if (viewModel != null) {
            // Reads the current values held in useTimeToSleepState and sleepTypeState. If the
            // feature is off, or another type is selected, nothing is sent.
            if ((Boolean)((M5.d0_2)viewModel.useTimeToSleepState.s).k()) {
               viewModel = fragment.viewModel;
               if (viewModel != null) {
                  if (((M5.d0_2)viewModel.sleepTypeState.s).k() == TimeToSleepType.SLEEPY_SOUNDS) {
                     viewModel = fragment.viewModel;
                     if (viewModel != null) {
                        // The type is sent first, so the selection has already moved to
                        // ACTIVATION_DELAY by the time the feature is switched off.
                        viewModel.onEvent(new TimeToSleepTypeChanged(TimeToSleepType.ACTIVATION_DELAY));
                        viewModel = fragment.viewModel;
                        if (viewModel != null) {
                           viewModel.onEvent(new UseTimeToSleepChanged(false));
                        } else {
                           z5.h.g("viewModel");
                           throw null;
                        }
                     } else {
                        z5.h.g("viewModel");
                        throw null;
                     }
                  }
               } else {
                  z5.h.g("viewModel");
                  throw null;
               }
            }
         } else {
            z5.h.g("viewModel");
            throw null;
         }
      }

      return l5.m_2.a;
   }
}
