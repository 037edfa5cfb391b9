/*
 * Sets up a sound screen. A TorreFenViewModel scoped to the fragment is also registered as an
 * observer of the view lifecycle, three of its flows are handed to collector objects, and the
 * RecyclerView gets a layout manager. Results posted under the key musicLibrarySoundSelected are
 * delivered to a ResultListener. When the fragment pauses, every tracked sound state is stopped
 * and then discarded.
 */
package com.briletix.sleepcenter.settings.torreFen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.TorreFenBinding
import app.datastore.EffectHandler
import app.gltexture.ResultListener
import app.media.collectFlowInLifecycle
import app.media.collectStateFlowInLifecycle
import app.media.createViewModelFactory
import app.torrefen.ui.ProgressVisibilityCollector
import app.torrefen.ui.TorreFenUiUpdater
import app.torrefen.ui.TorreFenViewModel
import app.torrefen.ui.TorreFenViewModelInitializer
import app.view.BaseFragment
import app.view.ProgressDialog

class TorreFenFragment : BaseFragment("TorreFenFragment") {
    private var torreFenBinding: TorreFenBinding? = null
    private lateinit var viewModel: TorreFenViewModel
    private lateinit var progressHUD: ProgressDialog
    private var sounds = ArrayList<Any>()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = TorreFenBinding.inflate(inflater, container, false)
        torreFenBinding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this, createViewModelFactory(TorreFenViewModelInitializer))[TorreFenViewModel::class]
        // Each view gets a new viewLifecycleOwner, so registering here on every onViewCreated
        // never adds the view model twice to one lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        progressHUD = ProgressDialog(requireContext())

        collectFlowInLifecycle(viewModel.stateFlow, TorreFenUiUpdater(this, null))
        collectFlowInLifecycle(viewModel.configuration, ProgressVisibilityCollector(this, null))
        collectStateFlowInLifecycle(viewModel.actionFlow, EffectHandler(18, this))
        torreFenBinding!!.apply {
            val manager = LinearLayoutManager(requireContext())
            recyclerView.layoutManager = manager
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Because the listener is tied to viewLifecycleOwner, it receives results only while the
        // view is at least STARTED, and it is removed when the view is destroyed.
        parentFragmentManager.setFragmentResultListener("musicLibrarySoundSelected", viewLifecycleOwner, ResultListener(29, this))
    }

    override fun onPause() {
        // Each entry's value is stopped before the map is emptied, so nothing started from these
        // states keeps running while the fragment is paused.
        viewModel.soundStates.forEach { it.value.stop() }
        viewModel.soundStates.clear()
        super.onPause()
    }

    override fun onDestroyView() {
        progressHUD.cancel()
        torreFenBinding = null
        super.onDestroyView()
    }
}
