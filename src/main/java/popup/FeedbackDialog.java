/*
 * Shows one of two popups, picked by the constructor: a feedback message with OK and close
 * buttons, or a wake-up mood picker with three buttons. Each constructor inflates its layout,
 * checks that each required child view exists and stores a binding, which onCreate casts back by
 * kind to install the content and the click listeners. The listeners hold this dialog and use its
 * callback field: a no-argument function for the feedback popup and a one-argument mood function
 * for the picker. For the feedback popup the callback runs in onStop, so it fires however that
 * popup is closed.
 */
package popup;

import kotlin.jvm.functions.Function0;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

public final class FeedbackDialog extends Dialog {
    /**
     * Typed as the common Function interface because the two constructors store different arities;
     * every user casts it back according to kind.
     */
    public final kotlin.Function callback;
    /**
     * Holds a FeedbackPopupBinding when kind is 0 and a WakeUpMoodPopupBinding when kind is 1,
     * matching the casts in onCreate.
     */
    public final Object binding;
    public final int kind;

    /**
     * Feedback popup constructor, kind 0; the callback is run once the dialog stops.
     */
    public FeedbackDialog(Context context, Function0 callback) {
        super(context);
        this.kind = 0;
        this.callback = callback;
        // Inflated without a parent, so the view becomes the dialog's content only when onCreate
        // calls setContentView.
        View view = getLayoutInflater().inflate(2131427487, null, false);
        int missingId;
        // Required views are looked up in order; the first missing one is reported below.
        lookup:
        {
            // missingId is set before each lookup, so the exception names exactly the view that
            // failed: a layout lacking the OK button reports that ID rather than the close icon's.
            missingId = 2131230846;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, 2131230846);
            if (closeButton == null) break lookup;
            missingId = 2131230849;
            Button okButton = (Button) ViewBindings.findChildViewById(view, 2131230849);
            if (okButton == null) break lookup;
            missingId = 2131231626;
            // This text view must exist, but it is not kept in the binding.
            if ((TextView) ViewBindings.findChildViewById(view, 2131231626) == null) break lookup;
            missingId = 2131231627;
            TextView messageText = (TextView) ViewBindings.findChildViewById(view, 2131231627);
            if (messageText == null) break lookup;
            this.binding = new FeedbackPopupBinding((ConstraintLayout) view, closeButton, okButton, messageText);
            return;
        }
        // Reached only by a break from the lookup; getResourceName turns the recorded ID into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Mood picker constructor, kind 1, using an explicit theme resource; the callback later
     * receives the chosen WakeUpMood.
     */
    public FeedbackDialog(Context context, Function1 callback) {
        super(context, 2131951912);
        this.kind = 1;
        this.callback = callback;
        View view = getLayoutInflater().inflate(2131427489, null, false);
        int missingId;
        lookup:
        {
            missingId = 2131230861;
            Button badButton = (Button) ViewBindings.findChildViewById(view, 2131230861);
            if (badButton == null) break lookup;
            missingId = 2131230862;
            Button goodButton = (Button) ViewBindings.findChildViewById(view, 2131230862);
            if (goodButton == null) break lookup;
            missingId = 2131230863;
            Button normalButton = (Button) ViewBindings.findChildViewById(view, 2131230863);
            if (normalButton == null) break lookup;
            missingId = 2131231663;
            // These two text views are checked for presence only and are not stored.
            if ((TextView) ViewBindings.findChildViewById(view, 2131231663) == null) break lookup;
            missingId = 2131231692;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231692) == null) break lookup;
            this.binding = new WakeUpMoodPopupBinding((ConstraintLayout) view, badButton, goodButton, normalButton);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Object obj = this.binding;
        // Kind 0 is the feedback popup; every other kind is treated as the mood picker.
        switch (kind) {
            case 0:
                super.onCreate(savedInstanceState);
                // Runs after super.onCreate and uses the root built in the constructor, so the
                // binding is already set here.
                setContentView((ConstraintLayout) ((FeedbackPopupBinding) obj).root);
                // After the window setup, the message is filled from a string resource formatted
                // with the argument 15. OK and the close icon both get a DismissClickListener, so
                // either one closes the popup and so triggers onStop.
                Window window = getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(17170445);
                }
                ((TextView) ((FeedbackPopupBinding) obj).messageText).setText(
                        getContext().getString(2131886441, new Object[]{15}));
                ((Button) ((FeedbackPopupBinding) obj).okButton).setOnClickListener(new DismissClickListener(this, 0));
                ((ImageView) ((FeedbackPopupBinding) obj).closeButton).setOnClickListener(new DismissClickListener(this, 1));
                return;
            default:
                super.onCreate(savedInstanceState);
                setContentView((ConstraintLayout) ((WakeUpMoodPopupBinding) obj).root);
                // With cancelling turned off, the back key does not close the picker; the mood
                // buttons still close it through cancel() after reporting a choice.
                setCancelable(false);
                Window window2 = getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawableResource(17170445);
                }
                ((Button) ((WakeUpMoodPopupBinding) obj).goodButton).setOnClickListener(new FeedbackClickListener(this, 0));
                ((Button) ((WakeUpMoodPopupBinding) obj).normalButton).setOnClickListener(new FeedbackClickListener(this, 1));
                ((Button) ((WakeUpMoodPopupBinding) obj).badButton).setOnClickListener(new FeedbackClickListener(this, 2));
                return;
        }

    }

    @Override
    public void onStop() {
        // For kind 0 the callback runs before super.onStop. The mood picker adds nothing here
        // because its callback is called from the buttons.
        switch (kind) {
            case 0:
                ((Function0) callback).invoke();
                super.onStop();
                return;
            default:
                super.onStop();
                return;
        }
    }
}
