/*
 * Shows a list headed by a RecentlyDeletedAdapter inside a ConcatAdapter, and drives it from the
 * flows of a ReportsViewModel. onCreateView looks up three required child views and builds the
 * binding, and throws with the id of the first one it cannot find. onViewCreated gets the
 * ViewModel, empties the adapter containers, wires the list, starts one lambda collector per flow
 * plus an effect handler, and sets the storage view's title. The click methods turn callbacks into
 * ViewModel events. The binding exists only between onCreateView and onDestroyView.
 */
package com.briletix.sleepcenter.history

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
import androidx.recyclerview.widget.ConcatAdapter
import app.binding.HistoryBinding
import app.datastore.HistoryEffects
import app.history.ui.FilterMonthsLambda
import app.history.ui.ProgressVisibilityLambda
import app.history.ui.RecentlyDeletedAdapter
import app.history.ui.ReportsUpdateLambda
import app.history.ui.ReportsViewModel
import app.history.ui.ReportsViewModelInitializer
import app.history.ui.SelectedCountLambda
import app.history.ui.SelectionModeLambda
import app.history.ui.StorageSizeLambda
import app.media.collectFlowInLifecycle
import app.media.collectStateFlowInLifecycle
import app.media.viewModelFactory
import app.view.BaseFragment
import app.view.ProgressDialog
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.customViews.StorageInfoView
import app.history.ui.HistoryAdapter
import app.history.ui.ReportClick
import app.history.ui.ReportLongClick
import app.history.ui.ReportStatisticClick
import app.history.ui.YearMonthClick
import app.sleep.entity.Report
import java.time.YearMonth

class HistoryFragment : BaseFragment("HistoryFragment") {

    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated relies on it being set.
     */
    @JvmField var binding: HistoryBinding? = null
    lateinit var viewModel: ReportsViewModel
    lateinit var concatAdapter: ConcatAdapter
    lateinit var selectionHelper: ProgressDialog

    //all items to be put in adapter
    @JvmField val adapters = ArrayList<RecyclerView.Adapter<*>>()
    // one adapter per month
    @JvmField val selectedItems = LinkedHashMap<YearMonth, HistoryAdapter>()
    /**
     * Created again for each view, receives this fragment, and is always the first entry in
     * adapters, so it heads the list.
     */
    lateinit var headerAdapter: RecentlyDeletedAdapter
    @JvmField var actionMode: ActionMode? = null

    // the names the collectors read selectionHelper and headerAdapter by
    lateinit var progressHUD: ProgressDialog
    lateinit var statisticsAdapter: RecentlyDeletedAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fragment-scoped, so the same ViewModel survives view recreation; the factory is only
        // used when the ViewModel is first created.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory(ReportsViewModelInitializer.INSTANCE),
            defaultViewModelCreationExtras
        )[ReportsViewModel::class.java]

        selectionHelper = ProgressDialog(requireContext())
        // Must be assigned together with selectionHelper, so that both names refer to the same
        // dialog.
        progressHUD = selectionHelper
        // Both containers outlive the view, so they are emptied before a new view fills them;
        // otherwise adapters from a destroyed view would remain.
        adapters.clear()
        selectedItems.clear()

        headerAdapter = RecentlyDeletedAdapter(requireContext(), this)
        // Must be assigned together with headerAdapter for the same reason as progressHUD.
        statisticsAdapter = headerAdapter
        adapters.add(headerAdapter)
        // ConcatAdapter takes the adapters that are in the list at this moment, which is only the
        // header; adapters added to the list later must also be added to concatAdapter to appear.
        concatAdapter = ConcatAdapter(ConcatAdapter.Config.DEFAULT, adapters)
        (binding!!.list as RecyclerView).apply {
            adapter = concatAdapter
            layoutManager = LinearLayoutManager(context)
            //disable change animations
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Each lambda receives this fragment and applies the values of one flow to its views or
        // adapters.
        collectFlowInLifecycle(viewModel.reportsFlow, ReportsUpdateLambda(this))
        collectFlowInLifecycle(viewModel.pendingMessageFlow, StorageSizeLambda(this))
        collectFlowInLifecycle(viewModel.loadingFlow, ProgressVisibilityLambda(this))
        collectFlowInLifecycle(viewModel.deletingFlow, SelectionModeLambda(this))
        collectFlowInLifecycle(viewModel.selectedReportsFlow, SelectedCountLambda(this))
        collectFlowInLifecycle(viewModel.monthsFlow, FilterMonthsLambda(this))
        collectStateFlowInLifecycle(viewModel.events, HistoryEffects(this))
        (binding!!.storageInfo as StorageInfoView).setStorageTitle(getString(R.string.storage))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(2131427383, container, false)
        val layout = view as ConstraintLayout
        // id reported when a required child view is missing
        var missingId = 2131231428
        // Lookups run in order, and each child that is found moves missingId on to the next id, so
        // the NullPointerException names the first required child that is absent.
        val list = ViewBindings.findChildViewById<RecyclerView>(view, 2131231428)
        if (list != null) {
            missingId = 2131231512
            val storageInfo = ViewBindings.findChildViewById<StorageInfoView>(view, 2131231512)
            if (storageInfo != null) {
                missingId = 2131231638
                val textView = ViewBindings.findChildViewById<TextView>(view, 2131231638)
                if (textView != null) {
                    binding = HistoryBinding(layout, list, storageInfo, textView)
                    return layout
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Each click method wraps its argument in the matching event and passes it to
     * viewModel.onEvent.
     */
    fun onMonthClick(yearMonth: YearMonth) {
        viewModel.onEvent(YearMonthClick(yearMonth))
    }

    fun onReportClick(report: Report, position: Int) {
        viewModel.onEvent(ReportClick(report))
    }

    /**
     * Always returns true after forwarding the event.
     */
    fun onReportLongClick(report: Report, position: Int): Boolean {
        viewModel.onEvent(ReportLongClick(report))
        return true
    }

    fun onStatisticReportClick(report: Report) {
        viewModel.onEvent(ReportStatisticClick(report))
    }

    /**
     * Drops the binding so the fragment no longer holds the destroyed views.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

}
