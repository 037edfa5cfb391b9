/*
 * Builds an alert dialog whose content is a single EditText. The positive button gets a
 * TextInputClickListener holding the callback and this dialog, and the negative button gets a
 * listener from app.media.
 */
package app.view;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.briletix.sleepcenter.R;

import app.media.AppUtils;

import kotlin.jvm.functions.Function1;

public final class EditTextDialog extends AlertDialog {
    public final EditText input;

    public EditTextDialog(Context context, int title, Function1 callback) {
        super(context, R.style.AlertDialogStyle);
        this.input = new EditText(context);
        setTitle(title);
        String string = context.getString(android.R.string.ok);
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
        setButton(-1, string, new TextInputClickListener(callback, this));
        String string2 = context.getString(R.string.dialog_default_no_btn_label);
        setButton(-2, string2, new app.media.DialogClickListener(2));
        this.input.setTextColor(ContextCompat.getColor(context, R.color.black));
        // Converts 20dp to pixels, so at density 3.0 the padding is 60 px. It is applied to the
        // left and top only.
        int padding = (int) (20.0f * AppUtils.getScreenDensity(context));
        setView(this.input, padding, padding, 0, 0);
    }
}
