/*
 * Edits the notes of one report. The report id from the navigation arguments selects the
 * NotesViewModel, and its notes flow is collected into the text field while the view exists. After
 * the view is built, the field takes focus, the soft keyboard opens, and a focus listener is
 * installed.
 */
package com.briletix.sleepcenter.history.notes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.input.NotesBinding
import app.media.CollectWhenStartedStep
import app.media.viewModelFactory
import app.ui.touch.FocusChangeListener
import app.view.BaseFragment
import app.report.notes.NotesViewModelInitializer
import app.report.notes.NotesFragmentArgs
import app.report.notes.NotesTextSetter
import app.report.notes.NotesViewModel
import kotlinx.coroutines.launch

class NotesFragment : BaseFragment("NotesFragment") {

    @JvmField var binding: NotesBinding? = null
    lateinit var viewModel: NotesViewModel

    /**
     * Read lazily from the fragment's arguments, so the first access happens when the ViewModel is
     * created.
     */
    val args: NotesFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id only matters when the store has no NotesViewModel yet; if one exists, that
        // instance is returned as is.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory(NotesViewModelInitializer(args.reportId)),
            defaultViewModelCreationExtras
        )[NotesViewModel::class.java]
        val notesSetter = NotesTextSetter(this)
        val notesFlow = viewModel.notes
        // Launched in the view's lifecycle scope, so collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(
            block = { CollectWhenStartedStep(this@NotesFragment, notesFlow, notesSetter as suspend (Any?) -> Unit).run() }
        )
        // The field takes focus before showSoftInput is called, because the keyboard is shown for
        // the focused view.
        with (binding!!.editText as EditText) {
            requestFocus()
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(this, 0)
            this.onFocusChangeListener = FocusChangeListener(2, this@NotesFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(2131427388, container, false)
        // The lookup runs before the root cast, and a missing field throws with its resource name.
        val text = ViewBindings.findChildViewById<EditText>(view, 2131231014)
        if (text == null) {
            val resourceName = view.resources.getResourceName(2131231014)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as ConstraintLayout
        binding = NotesBinding(layout, text, 6)
        return layout
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
