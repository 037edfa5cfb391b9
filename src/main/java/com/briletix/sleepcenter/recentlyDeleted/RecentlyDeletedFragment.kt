/*
 * Shows the trash list: the view is inflated into a binding, a TrashViewModel scoped to the
 * fragment is obtained, and a RecyclerView is wired to a RecentlyDeletedAdapter. Six view model
 * streams are each handed to a lifecycle collection helper together with a collector object that
 * holds this fragment, so data reaches the screen only through those collectors. The binding
 * exists only between onCreateView and onDestroyView, and onViewCreated relies on it being set.
 */
package com.briletix.sleepcenter.recentlyDeleted

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.briletix.sleepcenter.databinding.FragmentRecentlyDeletedBinding
import app.media.get
import app.datastore.TrashEffects
import app.history.ui.RecentlyDeletedAdapter
import app.media.collectFlowInLifecycle
import app.media.collectStateFlowInLifecycle
import app.media.createViewModelFactory
import app.trash.ActionModeContinuation
import app.trash.AdapterUpdateContinuation
import app.trash.ProgressVisibilityContinuation
import app.trash.SelectionUpdateContinuation
import app.trash.StorageInfoContinuation
import app.trash.TrashViewModel
import app.trash.ViewModelFactory
import app.view.BaseFragment
import app.view.ProgressDialog
import com.briletix.sleepcenter.R

class RecentlyDeletedFragment : BaseFragment("RecentlyDeletedFragment") {

    @JvmField var recentlyDeletedBinding: FragmentRecentlyDeletedBinding? = null
    lateinit var viewModel: TrashViewModel
    lateinit var recentlyDeletedAdapter: RecentlyDeletedAdapter
    lateinit var progressHUD: ProgressDialog
    @JvmField var actionMode: ActionMode? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        val binding = FragmentRecentlyDeletedBinding.inflate(inflater, container, false)
        recentlyDeletedBinding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because the view model is scoped to the fragment, the same TrashViewModel comes back
        // when the view is recreated, so its flows keep their state across view instances.
        viewModel = ViewModelProvider(this, createViewModelFactory(ViewModelFactory.INSTANCE))[TrashViewModel::class]
        progressHUD = ProgressDialog(requireContext())

        recentlyDeletedAdapter = RecentlyDeletedAdapter(this)
        // Change animations are turned off so that updated items rebind in place without a
        // crossfade. The cast throws if the animator is not a SimpleItemAnimator.
        recentlyDeletedBinding!!.recyclerView.apply {
            adapter = recentlyDeletedAdapter
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Observe the view model's flows
        collectFlowInLifecycle(viewModel.recordings, AdapterUpdateContinuation(this, null))
        collectFlowInLifecycle(viewModel.selectedItems, SelectionUpdateContinuation(this, null))
        collectFlowInLifecycle(viewModel.isLoading, ProgressVisibilityContinuation(this, null))
        collectFlowInLifecycle(viewModel.trashSize, ActionModeContinuation(this, null))
        collectFlowInLifecycle(viewModel.trashSizeFlow, StorageInfoContinuation(this, null))
        collectStateFlowInLifecycle(viewModel.events, TrashEffects(this))

        val torreFen = getString(R.string.recently_deleted)
        recentlyDeletedBinding!!.storageInfoView.storageTitle = torreFen
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment
        // instance lives on.
        recentlyDeletedBinding = null
        super.onDestroyView()
    }
}
