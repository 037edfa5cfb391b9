/*
 * Shows the selected time-to-sleep type in the fragment's views. b makes a fresh updater that
 * holds the emitted TimeToSleepType in sleepType, l runs b and then p, and p does the view work.
 * For ACTIVATION_DELAY, p checks rbActivationDelay and shows clActivationDelaySection. For
 * SLEEPY_SOUNDS, it checks rbTorreFen and shows clTorreFenSection. Any other value leaves both
 * buttons unchecked and both sections hidden, so at most one pair is active. p reads
 * fragment.binding again before touching each view.
 */
package app.datastore;

import app.gltexture.TimeToSleepBinding;

import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletix.sleepcenter.settings.timeToSleep.TimeToSleepFragment;

import app.settings.flow.TimeToSleepType;

public final class ActivationRadioUpdater extends r5.g_2 implements y5.p_2 {
   public final TimeToSleepFragment fragment;
   public Object sleepType;

   public ActivationRadioUpdater(TimeToSleepFragment fragment, p5.d_2 completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final p5.d_2 b(Object value, p5.d_2 completion) {
      ActivationRadioUpdater updater = new ActivationRadioUpdater(this.fragment, completion);
      // The value goes on the new copy, not on this, so each emission runs on its own updater and
      // p reads it from there.
      updater.sleepType = value;
      return updater;
   }

   @Override
   public final Object l(Object value, Object completion) {
      return ((ActivationRadioUpdater)this.b((TimeToSleepType)value, (p5.d_2)completion)).p(l5.m_2.a);
   }

   @Override
   public final Object p(Object result) {
      b3.a_2.f0(result);
      TimeToSleepType type = (TimeToSleepType)this.sleepType;
      TimeToSleepFragment fragment = this.fragment;
      TimeToSleepBinding binding = fragment.binding;
      z5.h.b(binding);
      TimeToSleepType activationDelay = TimeToSleepType.ACTIVATION_DELAY;
      boolean torreFenChecked = false;
      boolean activationDelayChecked;
      if (type == activationDelay) {
         activationDelayChecked = true;
      } else {
         activationDelayChecked = false;
      }

      ((RadioButton)binding.rbActivationDelay).setChecked(activationDelayChecked);
      binding = fragment.binding;
      z5.h.b(binding);
      ConstraintLayout activationDelaySection = (ConstraintLayout)binding.clActivationDelaySection;
      z5.h.d(activationDelaySection, "clActivationDelaySection");
      byte activationDelayVisibility;
      if (type == activationDelay) {
         // 0 and 8 are View.VISIBLE and View.GONE, so the section that is not selected also gives
         // up its layout space.
         activationDelayVisibility = 0;
      } else {
         activationDelayVisibility = 8;
      }

      activationDelaySection.setVisibility(activationDelayVisibility);
      binding = fragment.binding;
      z5.h.b(binding);
      TimeToSleepType torreFen = TimeToSleepType.SLEEPY_SOUNDS;
      // torreFenChecked starts false, so only SLEEPY_SOUNDS checks rbTorreFen. For
      // ACTIVATION_DELAY both flags end up opposite.
      if (type == torreFen) {
         torreFenChecked = true;
      }

      ((RadioButton)binding.rbTorreFen).setChecked(torreFenChecked);
      binding = fragment.binding;
      z5.h.b(binding);
      ConstraintLayout torreFenSection = (ConstraintLayout)binding.clTorreFenSection;
      z5.h.d(torreFenSection, "clTorreFenSection");
      byte torreFenVisibility;
      if (type == torreFen) {
         torreFenVisibility = 0;
      } else {
         torreFenVisibility = 8;
      }

      torreFenSection.setVisibility(torreFenVisibility);
      return l5.m_2.a;
   }
}
