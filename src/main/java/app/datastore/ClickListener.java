/*
 * One OnClickListener class serves many buttons. kind is fixed at construction and picks both the
 * onClick branch and the type that target is cast to. Most branches read a view model from the
 * target and send it a singleton event through onEvent, or through onAction in the adapter case. A
 * null view model ends in z5.h.g and throw null, so no event is sent and the click throws. Kinds 1
 * to 4 work on P3 and date-picker objects directly. A kind paired with a target of the wrong type
 * fails with ClassCastException at the cast.
 */
package app.datastore;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briletix.sleepcenter.history.HistoryFragment;
import com.briletix.sleepcenter.home.factorsSelection.FactorsSelectionFragment;
import com.briletix.sleepcenter.settings.factors.FactorsFragment;
import com.briletix.sleepcenter.settings.sleepRecording.SleepRecordingFragment;
import com.briletix.sleepcenter.settings.timeToSleep.TimeToSleepFragment;

import app.history.ui.DeleteReportsClick;
import app.history.ui.ReportsViewModel;
import popup.PromoDialog;
import app.settings.factors.FactorsViewModel;
import app.settings.factors.OnAddFactorFabClicked;
import app.sleeprecording.SleepRecordingToggleClicked;
import app.sleeprecording.SleepRecordingViewModel;
import app.torrefen.ui.ResetAction;
import app.torrefen.ui.TorreFenAdapter;
import app.torrefen.ui.TorreFenViewModel;
import reportsync.FactorsSaveClick;
import reportsync.FactorsSelectionViewModel;

public final class ClickListener implements View.OnClickListener {
   /**
    * Maps to these targets: 0 TimeToSleepFragment, 5 HistoryFragment, 6 FactorsSelectionFragment,
    * 7 PromoDialog, 8 FactorsFragment and 9 SleepRecordingFragment. Any value outside 0 to 9,
    * negatives included, falls to the TorreFenAdapter branch.
    */
   public final int kind;
   public final Object target;

   public ClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public void onClick(View view) {
      int kind = this.kind;
      DeleteReportsClick deleteClick;
      switch (kind) {
         case 0:
            TimeToSleepViewModel timeToSleepViewModel = ((TimeToSleepFragment)this.target).viewModel;
            if (timeToSleepViewModel != null) {
               timeToSleepViewModel.onEvent(SoundClicked.INSTANCE);
               return;
            }

            z5.h.g("viewModel");
            throw null;
         case 1:
            P3.d_2 clearTextIcon = (P3.d_2)this.target;
            // The field i may be null. In that case the branch breaks without clearing anything
            // and without calling q.
            EditText editText = clearTextIcon.i;
            if (editText != null) {
               Editable text = editText.getText();
               // getText can return null, so only the clear is guarded. q still runs once i is
               // known to be present.
               if (text != null) {
                  text.clear();
               }

               clearTextIcon.q();
               return;
            }
            break;
         case 2:
            ((P3.j_2)this.target).u();
            return;
         case 3:
            P3.v_2 passwordToggle = (P3.v_2)this.target;
            TextView passwordField = passwordToggle.f;
            if (passwordField != null) {
               // The selection end is read before the transformation changes so the cursor can be
               // put back afterwards. A negative value means there is no selection, so it is not
               // restored.
               int selectionEnd = passwordField.getSelectionEnd();
               TextView currentField = passwordToggle.f;
               // switches between hidden and visible password text, keeping the cursor
               if (currentField != null && currentField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                  passwordToggle.f.setTransformationMethod(null);
               } else {
                  passwordToggle.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
               }

               if (selectionEnd >= 0) {
                  passwordToggle.f.setSelection(selectionEnd);
               }

               // q runs only when f is present. A null f skips the whole toggle.
               passwordToggle.q();
            }
            break;
         case 4:
            ((com.google.android.material.datepicker.k_2)this.target).W();
            throw null;
         case 5:
            HistoryFragment historyFragment = (HistoryFragment)this.target;
            z5.h.e(historyFragment, "this$0");
            ReportsViewModel reportsViewModel = historyFragment.viewModel;
            if (reportsViewModel != null) {
               deleteClick = DeleteReportsClick.INSTANCE;
               reportsViewModel.onEvent(deleteClick);
               return;
            }

            z5.h.g("viewModel");
            throw null;
         case 6:
            FactorsSelectionFragment selectionFragment = (FactorsSelectionFragment)this.target;
            z5.h.e(selectionFragment, "this$0");
            FactorsSelectionViewModel selectionViewModel = selectionFragment.viewModel;
            if (selectionViewModel != null) {
               FactorsSaveClick saveClick = FactorsSaveClick.INSTANCE;
               selectionViewModel.onEvent(saveClick);
               return;
            }

            z5.h.g("viewModel");
            throw null;
         case 7:
            PromoDialog promoDialog = (PromoDialog)this.target;
            z5.h.e(promoDialog, "this$0");
            // Closes the dialog directly, with no view model involved.
            promoDialog.dismiss();
            return;
         case 8:
            FactorsFragment factorsFragment = (FactorsFragment)this.target;
            z5.h.e(factorsFragment, "this$0");
            FactorsViewModel factorsViewModel = factorsFragment.viewModel;
            if (factorsViewModel != null) {
               OnAddFactorFabClicked addClick = OnAddFactorFabClicked.INSTANCE;
               factorsViewModel.onEvent(addClick);
               return;
            }

            z5.h.g("viewModel");
            throw null;
         case 9:
            SleepRecordingViewModel recordingViewModel = ((SleepRecordingFragment)this.target).sleepRecordingViewModel;
            if (recordingViewModel != null) {
               SleepRecordingToggleClicked toggleClick = SleepRecordingToggleClicked.INSTANCE;
               recordingViewModel.onEvent(toggleClick);
               return;
            }

            z5.h.g("viewModel");
            throw null;
         default:
            // Any kind not matched above lands here. The view model is reached through the
            // adapter's listener, and ResetAction goes to onAction rather than onEvent.
            TorreFenAdapter adapter = (TorreFenAdapter)this.target;
            z5.h.e(adapter, "this$0");
            TorreFenViewModel soundsViewModel = adapter.listener.viewModel;
            if (soundsViewModel != null) {
               ResetAction resetAction = ResetAction.INSTANCE;
               soundsViewModel.onAction(resetAction);
               return;
            }

            z5.h.g("viewModel");
            throw null;
      }
   }
}
