package popup;

import app.dao.FactorDao;

import app.dao.RecordingController;

import app.home.screen.HomeActionLambda;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FeedbackDialog extends Dialog {
    public final z5.i_2 callback;
    public final Object binding;
    public final int kind;

    public FeedbackDialog(Context context, HomeActionLambda callback) {
        super(context);
        this.kind = 0;
        this.callback = callback;
        View view = getLayoutInflater().inflate(2131427487, null, false);
        int missingId;
        // Required views are looked up in order; the first missing one is reported below.
        lookup:
        {
            missingId = 2131230846;
            ImageView closeButton = (ImageView) b3.a_2.p(view, 2131230846);
            if (closeButton == null) break lookup;
            missingId = 2131230849;
            Button okButton = (Button) b3.a_2.p(view, 2131230849);
            if (okButton == null) break lookup;
            missingId = 2131231626;
            if ((TextView) b3.a_2.p(view, 2131231626) == null) break lookup;
            missingId = 2131231627;
            TextView messageText = (TextView) b3.a_2.p(view, 2131231627);
            if (messageText == null) break lookup;
            this.binding = new FactorDao((ConstraintLayout) view, closeButton, okButton, messageText);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public FeedbackDialog(Context context, y5.l_2 callback) {
        super(context, 2131951912);
        this.kind = 1;
        this.callback = (z5.i_2) callback;
        View view = getLayoutInflater().inflate(2131427489, null, false);
        int missingId;
        lookup:
        {
            missingId = 2131230861;
            Button badButton = (Button) b3.a_2.p(view, 2131230861);
            if (badButton == null) break lookup;
            missingId = 2131230862;
            Button goodButton = (Button) b3.a_2.p(view, 2131230862);
            if (goodButton == null) break lookup;
            missingId = 2131230863;
            Button normalButton = (Button) b3.a_2.p(view, 2131230863);
            if (normalButton == null) break lookup;
            missingId = 2131231663;
            if ((TextView) b3.a_2.p(view, 2131231663) == null) break lookup;
            missingId = 2131231692;
            if ((TextView) b3.a_2.p(view, 2131231692) == null) break lookup;
            this.binding = new RecordingController((ConstraintLayout) view, badButton, goodButton, normalButton);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Object obj = this.binding;
        switch (kind) {
            case 0:
                super.onCreate(savedInstanceState);
                setContentView((ConstraintLayout) ((FactorDao) obj).root);
                Window window = getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(17170445);
                }
                ((TextView) ((FactorDao) obj).messageText).setText(
                        getContext().getString(2131886441, new Object[]{15}));
                ((Button) ((FactorDao) obj).okButton).setOnClickListener(new DismissClickListener(this, 0));
                ((ImageView) ((FactorDao) obj).closeButton).setOnClickListener(new DismissClickListener(this, 1));
                return;
            default:
                super.onCreate(savedInstanceState);
                setContentView((ConstraintLayout) ((RecordingController) obj).root);
                setCancelable(false);
                Window window2 = getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawableResource(17170445);
                }
                ((Button) ((RecordingController) obj).goodButton).setOnClickListener(new FeedbackClickListener(this, 0));
                ((Button) ((RecordingController) obj).normalButton).setOnClickListener(new FeedbackClickListener(this, 1));
                ((Button) ((RecordingController) obj).badButton).setOnClickListener(new FeedbackClickListener(this, 2));
                return;
        }

    }

    @Override
    public void onStop() {
        switch (kind) {
            case 0:
                ((HomeActionLambda) callback).d();
                super.onStop();
                return;
            default:
                super.onStop();
                return;
        }
    }
}
