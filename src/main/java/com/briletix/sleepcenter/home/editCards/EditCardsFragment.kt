/*
 * Shows two card lists, the selected cards and the available cards, each a RecyclerView fed from
 * its own flow of a CardsViewModel, and refreshes the card previews whenever the selected list
 * changes. onCreateView inflates and binds the layout by hand, and onViewCreated then reads that
 * binding through binding!!, so it depends on onCreateView having returned normally. The binding
 * lives from onCreateView until onDestroyView clears it. Flow callbacks check it for null before
 * touching views.
 */
package com.briletix.sleepcenter.home.editCards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.CardPreviewBinding
import androidx.viewbinding.ViewBindings as ViewFinder
import app.cards.CardListType
import app.cards.CardDragCallback
import app.cards.CardsViewModel
import app.cards.showCardPreviews
import app.editcards.DialogEditCardsBinding
import app.cards.CardListAdapter
import app.util.collectInLifecycle
import app.util.factoryOf
import app.view.BaseFragment

class EditCardsFragment : BaseFragment(TAG) {
    companion object {
        const val TAG = "EditCardsFragment"
    }

    private lateinit var availableCardsAdapter: CardListAdapter
    private lateinit var selectedCardsAdapter: CardListAdapter
    /**
     * Non-null only between a successful onCreateView and onDestroyView; the settingsFlow callback
     * uses binding?.let, so an emission while it is null still updates the adapter but skips the
     * previews.
     */
    private var binding: DialogEditCardsBinding? = null

    lateinit var viewModel: CardsViewModel

    /**
     * Built when the fragment object is constructed, so a recreated view gets the same callback
     * instance rather than a new one.
     */
    private val touchCallback = CardDragCallback(this, 0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment's ViewModelStore, so the factory lambda runs only when no
        // CardsViewModel is stored yet; after a view is recreated the stored instance and its
        // flows are reused.
        viewModel = ViewModelProvider(
            this,
            factoryOf { CardsViewModel() }
        )[CardsViewModel::class.java]

        // Both adapters must be assigned before the collectors below start, because the collector
        // lambdas read these lateinit fields.
        selectedCardsAdapter = CardListAdapter(CardListType.SELECTED_CARDS_ADAPTER, this)
        availableCardsAdapter = CardListAdapter(CardListType.AVAILABLE_CARDS_ADAPTER, this)

        // Each emission of the selected list goes to two places: the selected-cards adapter and
        // the card preview views.
        collectInLifecycle(viewModel.settingsFlow) { cards ->
            selectedCardsAdapter.submitList(cards)
            binding?.let { showCardPreviews(it, cards) }
        }
        collectInLifecycle(viewModel.availableCardsFlow) { cards ->
            availableCardsAdapter.submitList(cards)
        }

        // Throws if onCreateView did not store a binding.
        binding!!.selectedCards.let {
            it.adapter = selectedCardsAdapter
            it.setupRecyclerView()
        }

        binding!!.availableCards.let {
            it.adapter = availableCardsAdapter
            it.setupRecyclerView()
        }

        // Selected cards can be reordered by dragging.
        ItemTouchHelper(touchCallback).attachToRecyclerView(binding!!.selectedCards)
    }

    /**
     * Shared setup for both lists: a vertical LinearLayoutManager, and change animations turned
     * off so an item updated in place is redrawn without a cross-fade. The cast throws if
     * itemAnimator is null or not a SimpleItemAnimator.
     */
    private fun RecyclerView.setupRecyclerView() {
        layoutManager = LinearLayoutManager(context)
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    // Binds the layout by hand and fails with the id of the first missing view.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // attachToRoot is false, so container only supplies layout params and the fragment manager
        // adds the view itself.
        val view = inflater.inflate(2131427378, container, false)
        // Each lookup first sets missingId to the id it is about to check, so when the chain falls
        // through missingId names the first view not found. For example, if the first card preview
        // is found but the second is not, missingId is 2131231365 at the throw.
        var missingId = 2131231157
        if (ViewFinder.findChildViewById<ConstraintLayout>(view, 2131231157) != null) {
            missingId = 2131231364
            val firstCardView = ViewFinder.findChildViewById<View>(view, 2131231364)
            if (firstCardView != null) {
                val firstCard = CardPreviewBinding.bind(firstCardView)
                missingId = 2131231365
                val secondCardView = ViewFinder.findChildViewById<View>(view, 2131231365)
                if (secondCardView != null) {
                    val secondCard = CardPreviewBinding.bind(secondCardView)
                    missingId = 2131231366
                    val thirdCardView = ViewFinder.findChildViewById<View>(view, 2131231366)
                    if (thirdCardView != null) {
                        val thirdCard = CardPreviewBinding.bind(thirdCardView)
                        missingId = 2131231367
                        val fourthCardView = ViewFinder.findChildViewById<View>(view, 2131231367)
                        if (fourthCardView != null) {
                            val fourthCard = CardPreviewBinding.bind(fourthCardView)
                            missingId = 2131231423
                            val firstList = ViewFinder.findChildViewById<RecyclerView>(view, 2131231423)
                            if (firstList != null) {
                                missingId = 2131231432
                                val secondList = ViewFinder.findChildViewById<RecyclerView>(view, 2131231432)
                                if (secondList != null) {
                                    missingId = 2131231589
                                    // The four TextViews are only checked to be present; the
                                    // binding is built from the root, the four card bindings and
                                    // the two lists.
                                    if (ViewFinder.findChildViewById<TextView>(view, 2131231589) != null) {
                                        missingId = 2131231598
                                        if (ViewFinder.findChildViewById<TextView>(view, 2131231598) != null) {
                                            missingId = 2131231664
                                            if (ViewFinder.findChildViewById<TextView>(view, 2131231664) != null) {
                                                missingId = 2131231665
                                                if (ViewFinder.findChildViewById<TextView>(view, 2131231665) != null) {
                                                    // Reached only when every lookup succeeded.
                                                    val root = view as ConstraintLayout
                                                    binding = DialogEditCardsBinding(
                                                        root,
                                                        firstCard,
                                                        secondCard,
                                                        thirdCard,
                                                        fourthCard,
                                                        firstList,
                                                        secondList
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName turns the id into its full package:type/name form for the
        // message, and throws Resources.NotFoundException if the id is unknown.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not held by this fragment, and
        // later flow emissions find no binding.
        binding = null
        super.onDestroyView()
    }
}
