package app.input;

import android.view.View;
import android.widget.EditText;

/** View binding of the notes screen (layout 2131427388): its one text field. */
public final class NotesBinding {
    public final View root;
    public final EditText editText;
    /** The text field under the name the notes text setter reads. */
    public final EditText notesInput;
    public final int kind;

    public NotesBinding(View root, EditText editText, int kind) {
        this.root = root;
        this.editText = editText;
        this.notesInput = editText;
        this.kind = kind;
    }
}
