package app.view;

import android.content.Context;
import android.widget.EditText;

import com.briletix.sleepcenter.R;

import app.compat.ContextColors;
import app.dialog.BaseAlertDialog;
import app.dialog.DialogController;
import app.function.FeedbackCallback;
import app.media.AppUtils;
import app.media.ButtonClickListener;

public final class EditTextDialog extends BaseAlertDialog {
    public final EditText input;

    public EditTextDialog(Context context, int title, FeedbackCallback callback) {
        super(context, R.style.AlertDialogStyle);
        this.input = new EditText(context);
        setTitle(title);
        String string = context.getString(android.R.string.ok);
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. The positive button
        // hands the input text to callback.
        this.controller.setButton(-1, string, new DialogClickListener(callback, this));
        String string2 = context.getString(R.string.dialog_default_no_btn_label);
        this.controller.setButton(-2, string2, new ButtonClickListener(2));
        this.input.setTextColor(ContextColors.getColor(context, R.color.black));
        // 20 dp converted to pixels, e.g. density 2.0 gives 40 px. Only the left and top spacing
        // are set.
        int padding = (int) (20.0f * AppUtils.getScreenDensity(context));
        DialogController controller = this.controller;
        controller.customView = this.input;
        controller.hasCustomSpacing = true;
        controller.spacingLeft = padding;
        controller.spacingTop = padding;
    }
}
