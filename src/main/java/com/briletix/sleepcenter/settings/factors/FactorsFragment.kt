/*
 * Lists the configurable factors in a RecyclerView backed by a FactorsAdapter, with a button for
 * adding a factor and drag gestures on the cards. A FactorsViewModel scoped to the fragment
 * supplies a factors flow and an events flow. Each flow is consumed by a collector object that
 * holds this fragment. The binding and the progress dialog are created for each view and released
 * in onDestroyView.
 */
package com.briletix.sleepcenter.settings.factors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.cards.CardDragCallback
import app.databinding.FactorsBinding
import app.settings.factors.AddFactorClickListener
import app.settings.factors.FactorsEffects
import app.media.collectFlowInLifecycle
import app.media.collectStateFlowInLifecycle
import app.media.createViewModelFactory
import app.media.get
import app.settings.factors.FactorsUiCollector
import app.settings.factors.FactorsViewModel
import app.settings.factors.ViewModelInitializer
import app.view.BaseFragment
import app.view.ProgressDialog
import app.settings.factors.FactorsAdapter

class FactorsFragment : BaseFragment("FactorsFragment") {

    private var factorsBinding: FactorsBinding? = null
    lateinit var viewModel: FactorsViewModel
    lateinit var factorsAdapter: FactorsAdapter
    lateinit var progressHUD: ProgressDialog

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FactorsBinding.inflate(inflater, container, false)
        factorsBinding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this, createViewModelFactory(ViewModelInitializer.INSTANCE))[FactorsViewModel::class]
        progressHUD = ProgressDialog(requireContext())

        // The adapter is assigned before the collectors start, so a collector that reads
        // factorsAdapter never meets an uninitialized lateinit property.
        factorsAdapter = FactorsAdapter(this)
        collectFlowInLifecycle(viewModel.factorsFlow, FactorsUiCollector(this, null))
        collectStateFlowInLifecycle(viewModel.eventsFlow, FactorsEffects(this))

        factorsBinding!!.apply {
            recyclerView.apply {
                adapter = factorsAdapter
                layoutManager = LinearLayoutManager(context)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
            button.setOnClickListener(AddFactorClickListener(this@FactorsFragment))

            val callback = CardDragCallback(this@FactorsFragment, 1)
            // ItemTouchHelper sends touch gestures on the list to the callback, which is built
            // with this fragment and the value 1.
            ItemTouchHelper(callback).attachToRecyclerView(recyclerView)
        }
    }

    override fun onDestroyView() {
        // The dialog is cancelled here because the next onViewCreated replaces progressHUD with a
        // fresh ProgressDialog, and the old one would no longer be reachable.
        progressHUD.cancel()
        factorsBinding = null
        super.onDestroyView()
    }
}
