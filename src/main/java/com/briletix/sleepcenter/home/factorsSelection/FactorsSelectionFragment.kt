/*
 * Lets the user tick factors in a list and submit them to a sync session, which is chosen from the
 * navigation argument. A positive recording id gives a RecordingSyncSession, and any other id
 * gives a ReportSyncScope. The session's settingsFlow fills the adapter, its stateFlow shows or
 * hides a progress dialog, and its events can close the screen. The button hands the adapter's
 * current selection back to the session. As with other hand-bound fragments, onViewCreated relies
 * on the binding stored by onCreateView.
 */
package com.briletix.sleepcenter.home.factorsSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.FactorsSelectionBinding
import androidx.viewbinding.ViewBindings as ViewFinder
import app.util.collectInLifecycle
import app.util.factoryOf
import app.util.observeInLifecycle
import app.view.BaseFragment
import app.view.ProgressDialog as ProgressHud
import com.google.android.material.floatingactionbutton.FloatingActionButton
import reportsync.FactorsAdapter
import reportsync.FactorsArgsViewModel
import reportsync.RecordingSyncSession
import reportsync.ReportSignal
import reportsync.ReportSyncScope
import reportsync.ReportSyncSession

class FactorsSelectionFragment : BaseFragment(TAG) {
    companion object{
        const val TAG = "FactorsSelectionFragment"
    }
    private var binding: FactorsSelectionBinding? = null
    private lateinit var factorsAdapter: FactorsAdapter
    private lateinit var progressHUD: ProgressHud

    /**
     * navArgs builds the arguments lazily from the fragment's arguments bundle on first access,
     * and throws if the fragment has no arguments.
     */
    private val argsViewModel: FactorsArgsViewModel by navArgs()

    private lateinit var viewModel: ReportSyncSession

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // A positive recording id edits the factors of an existing recording.
        val recordingId = argsViewModel.recordingId
        // For example, id 7 creates RecordingSyncSession(7), while 0 or a negative id creates
        // ReportSyncScope. The factory runs only when the store holds no instance of that class,
        // so the id is captured only at first creation.
        viewModel = if (recordingId > 0) {
            ViewModelProvider(
                this,
                factoryOf { RecordingSyncSession(recordingId) }
            )[RecordingSyncSession::class.java]
        } else {
            ViewModelProvider(this, factoryOf { ReportSyncScope() })[ReportSyncScope::class.java]
        }

        // A new dialog for each view; onDestroyView cancels it.
        progressHUD = ProgressHud(requireContext())

        factorsAdapter = FactorsAdapter(this)
        collectInLifecycle(viewModel.settingsFlow) { factors ->
            factorsAdapter.submitList(factors)
        }
        // True shows the dialog and false dismisses it.
        observeInLifecycle(viewModel.stateFlow) { isLoading ->
            if (isLoading) progressHUD.show() else progressHUD.dismiss()
        }
        // Back to the previous screen once the ticks are saved.
        collectInLifecycle(viewModel.events) { event ->
            if (event == ReportSignal) findNavController().navigateUp()
        }

        binding!!.list.let {
            it.adapter = factorsAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            (it.itemAnimator as SimpleItemAnimator).apply {
                supportsChangeAnimations = false
            }
        }

        // The selection is read when the button is clicked, not when the list is submitted.
        binding!!.button.setOnClickListener {
            val selected = factorsAdapter.getSelectedList()
            viewModel.reportSelectedFactorsForSleepFactorsReport(selected)
        }
    }

    // Binds the layout by hand and fails with the id of the first missing view.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(2131427380, container, false)
        // Cast before the lookups; it throws ClassCastException if the inflated root is not a
        // ConstraintLayout.
        val root = view as ConstraintLayout
        // As in the other fragment, missingId is moved ahead before each lookup so the exception
        // names the first view not found.
        var missingId = 2131231018
        val button = ViewFinder.findChildViewById<FloatingActionButton>(view, 2131231018)
        if (button != null) {
            missingId = 2131231425
            val list = ViewFinder.findChildViewById<RecyclerView>(view, 2131231425)
            if (list != null) {
                missingId = 2131231606
                // This TextView is only checked to be present and is not kept in the binding.
                if (ViewFinder.findChildViewById<TextView>(view, 2131231606) != null) {
                    binding = FactorsSelectionBinding(root, button, list)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Cancelled before the binding is dropped, so the dialog does not stay on screen after the
        // view is destroyed.
        progressHUD.cancel()
        binding = null
        super.onDestroyView()
    }
}
