package app.view;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

/** The OK button of an EditTextDialog (kind 0 of DialogClickListener): hands the typed text on. */
public final class TextInputClickListener implements DialogInterface.OnClickListener {
    public final Function1 callback;
    public final EditTextDialog dialog;

    public TextInputClickListener(Function1 callback, EditTextDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The text is read before cancel() so the callback receives what was typed.
        this.callback.invoke(this.dialog.input.getText().toString());
        dialogInterface.cancel();
    }
}
