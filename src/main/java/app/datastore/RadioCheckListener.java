/*
 * Turns radio selections on the TimeToSleepFragment into view-model events, with kind picking the
 * group. Kind 0 maps two type buttons to TimeToSleepTypeChanged. Kind 1 maps delay options to
 * ActivationDelayChanged. Any other kind maps sleepy-sound options to SleepyDurationChanged. In
 * the last two, each option id gives an amount and a unit that go through j1_2.X and are wrapped
 * in I5.a_2, and that wrapper's s field becomes the event value. Ids that are not listed send
 * nothing. A null viewModel at send time ends in z5.h.g and throw null.
 */
package app.datastore;

import android.widget.RadioGroup;

import com.briletix.sleepcenter.settings.timeToSleep.TimeToSleepFragment;
import com.google.android.gms.internal.measurement.j1_2;

import app.settings.flow.TimeToSleepType;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
   public final TimeToSleepFragment fragment;
   public final int kind;

   public RadioCheckListener(TimeToSleepFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   public void onCheckedChanged(RadioGroup group, int checkedId) {
      TimeToSleepFragment fragment = this.fragment;
      I5.a_2 duration;
      switch (this.kind) {
         case 0:
            z5.h.e(fragment, "this$0");
            TimeToSleepType type;
            // Only two ids are accepted: the first leads to ACTIVATION_DELAY below and the second
            // to SLEEPY_SOUNDS. Any other id returns at once.
            if (checkedId != 2131231374) {
               if (checkedId != 2131231392) {
                  return;
               }

               TimeToSleepViewModel soundsTypeViewModel = fragment.viewModel;
               if (soundsTypeViewModel != null) {
                  type = TimeToSleepType.SLEEPY_SOUNDS;
                  soundsTypeViewModel.onEvent(new TimeToSleepTypeChanged(type));
                  return;
               }

               z5.h.g("viewModel");
               throw null;
            }

            TimeToSleepViewModel delayTypeViewModel = fragment.viewModel;
            if (delayTypeViewModel != null) {
               type = TimeToSleepType.ACTIVATION_DELAY;
               delayTypeViewModel.onEvent(new TimeToSleepTypeChanged(type));
               return;
            }

            z5.h.g("viewModel");
            throw null;
         case 1:
            z5.h.e(fragment, "this$0");
            // Ids are not in duration order. For example, the id after the 20-minute option gives
            // 2 HOURS and the next one gives 30 MINUTES, so the ids cannot be read as sorted
            // lengths.
            switch (checkedId) {
               case 2131231375:
                  duration = new I5.a_2(j1_2.X(10, I5.c_2.MINUTES));
                  break;
               case 2131231376:
                  duration = new I5.a_2(j1_2.X(15, I5.c_2.MINUTES));
                  break;
               case 2131231377:
                  duration = new I5.a_2(j1_2.X(20, I5.c_2.MINUTES));
                  break;
               case 2131231378:
                  duration = new I5.a_2(j1_2.X(2, I5.c_2.HOURS));
                  break;
               case 2131231379:
                  duration = new I5.a_2(j1_2.X(30, I5.c_2.MINUTES));
                  break;
               case 2131231380:
                  duration = new I5.a_2(j1_2.X(3, I5.c_2.HOURS));
                  break;
               case 2131231381:
                  duration = new I5.a_2(j1_2.X(45, I5.c_2.MINUTES));
                  break;
               case 2131231382:
                  duration = new I5.a_2(j1_2.X(5, I5.c_2.MINUTES));
                  break;
               case 2131231383:
                  duration = new I5.a_2(j1_2.X(60, I5.c_2.MINUTES));
                  break;
               default:
                  // An unlisted id leaves duration null, so the check below skips the event and
                  // the case breaks quietly.
                  duration = null;
            }

            if (duration != null) {
               TimeToSleepViewModel delayViewModel = fragment.viewModel;
               if (delayViewModel != null) {
                  // Only the long from duration.s goes into the event, not the I5.a_2 wrapper.
                  delayViewModel.onEvent(new ActivationDelayChanged(duration.s));
                  return;
               }

               z5.h.g("viewModel");
               throw null;
            }
            break;
         default:
            z5.h.e(fragment, "this$0");
            // This single id is handled outside the table. The -1 minute amount it gets cannot
            // match any of the positive amounts in the switch.
            if (checkedId != 2131231384) {
               switch (checkedId) {
                  case 2131231393:
                     duration = new I5.a_2(j1_2.X(10, I5.c_2.MINUTES));
                     break;
                  case 2131231394:
                     duration = new I5.a_2(j1_2.X(15, I5.c_2.MINUTES));
                     break;
                  case 2131231395:
                     duration = new I5.a_2(j1_2.X(20, I5.c_2.MINUTES));
                     break;
                  case 2131231396:
                     duration = new I5.a_2(j1_2.X(30, I5.c_2.MINUTES));
                     break;
                  case 2131231397:
                     duration = new I5.a_2(j1_2.X(45, I5.c_2.MINUTES));
                     break;
                  case 2131231398:
                     duration = new I5.a_2(j1_2.X(60, I5.c_2.MINUTES));
                     break;
                  case 2131231399:
                     duration = new I5.a_2(j1_2.X(90, I5.c_2.MINUTES));
                     break;
                  default:
                     // As in kind 1, an unlisted id leaves duration null and no
                     // SleepyDurationChanged is sent.
                     duration = null;
               }
            } else {
               // this option is stored as a negative duration
               duration = new I5.a_2(j1_2.X(-1, I5.c_2.MINUTES));
            }

            if (duration != null) {
               TimeToSleepViewModel soundsViewModel = fragment.viewModel;
               if (soundsViewModel != null) {
                  soundsViewModel.onEvent(new SleepyDurationChanged(duration.s));
                  return;
               }

               z5.h.g("viewModel");
               throw null;
            }
      }

   }
}
