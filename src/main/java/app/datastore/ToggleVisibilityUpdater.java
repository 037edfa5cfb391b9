/*
 * Shows the use-time-to-sleep flag on screen. b makes a copy holding the emitted Boolean, l runs b
 * and then p, and p sets the switch inside timeToSleepSwitchLayout and shows clTimeToSleep only
 * when the flag is true. Because the switch is driven from the emitted value, it follows the view
 * model after every emission.
 */
package app.datastore;

import app.binding.PromoBinding;
import app.gltexture.TimeToSleepBinding;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletix.sleepcenter.settings.timeToSleep.TimeToSleepFragment;

public final class ToggleVisibilityUpdater extends r5.g_2 implements y5.p_2 {
   public boolean enabled;
   public final TimeToSleepFragment fragment;

   public ToggleVisibilityUpdater(TimeToSleepFragment fragment, p5.d_2 completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final p5.d_2 b(Object value, p5.d_2 completion) {
      ToggleVisibilityUpdater updater = new ToggleVisibilityUpdater(this.fragment, completion);
      updater.enabled = (Boolean)value;
      return updater;
   }

   @Override
   public final Object l(Object value, Object completion) {
      return ((ToggleVisibilityUpdater)this.b(((Boolean)value).booleanValue(), (p5.d_2)completion)).p(l5.m_2.a);
   }

   @Override
   public final Object p(Object result) {
      b3.a_2.f0(result);
      boolean enabled = this.enabled;
      TimeToSleepBinding binding = this.fragment.binding;
      z5.h.b(binding);
      ((SwitchCompat)((PromoBinding)binding.timeToSleepSwitchLayout).switchCompat).setChecked(enabled);
      binding = this.fragment.binding;
      z5.h.b(binding);
      ConstraintLayout timeToSleepLayout = (ConstraintLayout)binding.clTimeToSleep;
      z5.h.d(timeToSleepLayout, "clTimeToSleep");
      byte visibility;
      // true gives 0 (View.VISIBLE) and false gives 8 (View.GONE), so the hidden block also gives
      // up its layout space.
      if (enabled) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      timeToSleepLayout.setVisibility(visibility);
      return l5.m_2.a;
   }
}
