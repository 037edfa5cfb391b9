/*
 * Builds a screen that shows a list in a RecyclerView through a ComboAdapter and drives it from a
 * GarveTiaViewModel's flows. onCreateView inflates the layout and builds the binding, and fails at
 * once if a required child view is absent. onViewCreated then gets the ViewModel, resets its
 * playback state, wires the list, and attaches one collector per flow plus an effect handler.
 * onDestroyView drops the binding, and selectedItems is cleared each time a new view is created.
 */
package com.briletix.sleepcenter.garveTia

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import app.binding.GarveTiaBinding
import app.chart.ComboAdapter
import app.datastore.EffectHandler
import app.garveTia.ui.GarveTiaViewModel
import app.garveTia.ui.GarveTiaViewModelInitializer
import app.garveTia.ui.PlaybackProgressCollector
import app.garveTia.ui.PlaybackStateCollector
import app.garveTia.ui.PlayingState
import app.garveTia.ui.ProgressVisibilityCollector
import app.garveTia.ui.RecordingsByDateCollector
import app.garveTia.ui.SelectedCountCollector
import app.garveTia.ui.SelectionModeCollector
import app.media.collectFlowInLifecycle
import app.media.collectStateFlowInLifecycle
import app.media.viewModelFactory
import app.view.BaseFragment
import app.view.ProgressDialog
import y1.f_2

class GarveTiaFragment : BaseFragment(classTag = "GarveTiaFragment") {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding!! calls in onViewCreated rely
     * on onCreateView having run first.
     */
    var binding: GarveTiaBinding? = null
    lateinit var viewModel: GarveTiaViewModel

    lateinit var concatAdapter: ComboAdapter
    lateinit var selectionHelper: ProgressDialog

    var actionMode: ActionMode? = null
    /**
     * Keyed by a Long per recording. It is cleared in onViewCreated because the fragment, and this
     * map with it, can outlive a destroyed view.
     */
    val selectedItems = mutableMapOf<Long, SleepAudioRecording>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ViewModel lives in the fragment's store, so a recreated view gets the same instance;
        // the factory is only used when no instance exists yet.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory(GarveTiaViewModelInitializer),
            defaultViewModelCreationExtras
        )[GarveTiaViewModel::class.java]

        // Reset before the collectors below attach, so they first see a fresh PlayingState and a
        // progress of -1 rather than values left over from an earlier view.
        viewModel.playbackPosition.value = PlayingState()
        viewModel.playbackProgress.value = -1f
        // Gives the player a reference back to this ViewModel.
        viewModel.player.viewModel = viewModel

        selectionHelper = ProgressDialog(requireContext())
        selectedItems.clear()
        concatAdapter = ComboAdapter(f_2.b, listOf())
        (binding!!.list as RecyclerView).apply {
            adapter = concatAdapter
            layoutManager = LinearLayoutManager(context)
            //disable change animations
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        collectFlowInLifecycle(viewModel.recordingsByDateState, RecordingsByDateCollector(this))
        collectFlowInLifecycle(viewModel.isLoadingState, ProgressVisibilityCollector(this))
        collectFlowInLifecycle(viewModel.isSelectionModeState, SelectionModeCollector(this))
        collectFlowInLifecycle(viewModel.selectedRecordingsState, SelectedCountCollector(this))
        collectFlowInLifecycle(viewModel.playbackPositionState, PlaybackStateCollector(this))
        collectFlowInLifecycle(viewModel.playbackProgressState, PlaybackProgressCollector(this))
        collectStateFlowInLifecycle(viewModel.events, EffectHandler(5, this))
        // Registered on the view lifecycle rather than the fragment's, so the ViewModel receives
        // that lifecycle's events for as long as this view exists.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(2131427382, container, false)
        val layout = view as ConstraintLayout
        // id reported when a required child view is missing
        var missingId = 2131231426
        // Lookups run in order, and each child that is found moves missingId on to the next id, so
        // the exception names the first required child that is missing.
        val list = ViewBindings.findChildViewById<RecyclerView>(view, 2131231426)
        if (list != null) {
            missingId = 2131231637
            val textView = ViewBindings.findChildViewById<TextView>(view, 2131231637)
            if (textView != null) {
                binding = GarveTiaBinding(layout, list, textView, 18)
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Drops the binding so the fragment stops holding the destroyed views; any binding!! after
     * this point throws.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
