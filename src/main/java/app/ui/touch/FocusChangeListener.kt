package app.ui.touch

import android.view.View
import android.widget.EditText
import app.report.notes.OnNotesUnfocused
import app.report.notes.onEvent
import com.briletix.sleepcenter.history.notes.NotesFragment

/** Kind 2: when the notes field loses focus, the notes screen saves its text. */
class FocusChangeListener(private val kind: Int, private val owner: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            (owner as NotesFragment).viewModel.onEvent(OnNotesUnfocused((view as EditText).text.toString()))
        }
    }
}
