/*
 * Shows a set of recordings with a waveform and two trim handles, and lets the user play, seek,
 * save and share the trimmed range. createView inflates the layout, checks that every required
 * child is present and fills a FragmentShareBinding. onViewCreated then builds a
 * RecordingsViewModel from the navigation arguments, connects its flows to per-flow handler
 * objects, and attaches click and touch listeners. Handle drags are turned into fractions of the
 * parent width in moveTrimmer and passed to the ViewModel as trim events. The binding is shared by
 * all these steps and exists only between createView and onDestroyView.
 */
package com.briletix.sleepcenter.history.shareRecordings

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import app.binding.FragmentShareBinding
import app.media.AppUtils
import app.datastore.EffectHandler
import app.recording.FragmentClickListener
import app.recording.FragmentTouchListener
import app.recording.LayoutChangeListener
import app.recording.RecordingListAdapter
import app.recording.RecordingsViewModel
import app.recording.ShareRecordingsFragmentArgs
import app.recording.RecordingsListCoroutine
import app.recording.SelectedRecordingCoroutine
import app.recording.WaveformCoroutine
import app.recording.CursorPositionUpdate
import app.recording.ProgressDialogToggle
import app.recording.StartMarginUpdater
import app.recording.EndMarginUpdater
import app.recording.EnableButtonUpdate
import app.recording.ControlButtonsUpdate
import app.recording.DurationDisplayCoroutine
import app.recording.OnStartTrimmerMovedEvent
import app.recording.OnStopTrimmerMovedEvent
import app.view.BaseFragment
import app.view.BufferMode
import app.view.ProgressDialog
import com.briletix.sleepcenter.customViews.CustomImageButton
import com.briletix.sleepcenter.customViews.WaveformView

class ShareRecordingsFragment: BaseFragment("ShareRecordingsFragment") {

    /**
     * Set in createView and cleared in onDestroyView, so the many binding!! uses throw if they run
     * outside the view's lifetime.
     */
    var binding: FragmentShareBinding? = null
    /**
     * Read lazily from the fragment arguments, so it is first resolved in onViewCreated.
     */
    val args: ShareRecordingsFragmentArgs by navArgs()
    val adapter = RecordingListAdapter(this)
    /**
     * Assigned in onViewCreated; moveTrimmer reads it, so a touch before that point would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RecordingsViewModel
    var progressDialog: ProgressDialog? = null

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // The inflated root is cast to ConstraintLayout further down, so the layout's root must be
        // one.
        val view = inflater.inflate(2131427395, parent, false)
        // Every required child view is looked up in turn; the first missing one is reported by its ID.
        var id = 2131230857
        // Each failed lookup leaves this block through return@run with id still holding that
        // view's ID, and the throw below reports it. Only some of the found views are kept in the
        // binding; the rest are checked for presence only.
        run {
            val saveButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = 2131230858
            val shareButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = 2131230914
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131230930
            val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131230931
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131230952
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131231148
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131231151
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131231152
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131231171
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131231173
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131231174
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131231183
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131231184
            val startHandle = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131231185
            val endHandle = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131231188
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131231190
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131231194
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131231356
            val playButton = ViewBindings.findChildViewById<CustomImageButton>(view, id) ?: return@run
            id = 2131231431
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = 2131231511
            val rewindButton = ViewBindings.findChildViewById<CustomImageButton>(view, id) ?: return@run
            id = 2131231585
            val forwardButton = ViewBindings.findChildViewById<CustomImageButton>(view, id) ?: return@run
            id = 2131231615
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131231616
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131231648
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131231651
            val infoText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131231697
            val closeButton = ViewBindings.findChildViewById<CustomImageButton>(view, id) ?: return@run
            id = 2131231715
            val waveformView = ViewBindings.findChildViewById<WaveformView>(view, id) ?: return@run

            val root = view as ConstraintLayout
            val shareBinding = FragmentShareBinding(0)
            shareBinding.saveButton = saveButton
            shareBinding.shareButton = shareButton
            shareBinding.layout = layout
            shareBinding.startHandle = startHandle
            shareBinding.endHandle = endHandle
            shareBinding.playButton = playButton
            shareBinding.recyclerView = recyclerView
            shareBinding.rewindButton = rewindButton
            shareBinding.forwardButton = forwardButton
            shareBinding.infoText = infoText
            shareBinding.closeButton = closeButton
            shareBinding.waveformView = waveformView
            binding = shareBinding
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda captures this list, so the factory hands the same recording IDs to the
        // ViewModel whenever the store has to create it.
        val recordingIds = args.recordingIds.toList()
        viewModel = ViewModelProvider(
            viewModelStore,
            AppUtils.createLazy { recordingIds },
            defaultViewModelCreationExtras
        )[RecordingsViewModel::class]
        // Binding the observer to the view lifecycle rather than the fragment lifecycle means it
        // follows each view being created and destroyed.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        // Created before any collector is registered, so handlers that receive this fragment can
        // already reach it.
        progressDialog = ProgressDialog(requireContext())

        // Each of the eleven ViewModel streams below goes to its own handler object built around
        // this fragment. The last one uses the state-flow variant of the helper.
        AppUtils.collectFlowInLifecycle(
            this,
            viewModel.recordingsFlow,
            RecordingsListCoroutine(this)
        )

        AppUtils.collectFlowInLifecycle(
            this,
            viewModel.selectedRecordingFlow,
            SelectedRecordingCoroutine(this)
        )

        AppUtils.collectFlowInLifecycle(
            this,
            viewModel.uiState,
            WaveformCoroutine(this)
        )

        AppUtils.collectFlowInLifecycle(
            this,
            viewModel.trimStartFlow,
            CursorPositionUpdate(this)
        )

        AppUtils.collectFlowInLifecycle(
            this,
            viewModel.isPlayingFlow,
            ProgressDialogToggle(this)
        )

        AppUtils.collectFlowInLifecycle(
            this,
            viewModel.rangeStartFlow,
            StartMarginUpdater(this)
        )

        AppUtils.collectFlowInLifecycle(
            this,
            viewModel.rangeEndFlow,
            EndMarginUpdater(this)
        )

        AppUtils.collectFlowInLifecycle(
            this,
            viewModel.exportState,
            EnableButtonUpdate(this)
        )

        AppUtils.collectFlowInLifecycle(
            this,
            viewModel.isBusyFlow,
            ControlButtonsUpdate(this)
        )

        AppUtils.collectFlowInLifecycle(
            this,
            viewModel.canSave,
            DurationDisplayCoroutine(this)
        )

        AppUtils.collectStateFlowInLifecycle(
            this,
            viewModel.eventFlow,
            EffectHandler(7, this)
        )

        // Rects can only be measured once the layout has a size. If a layout pass is still
        // pending, the width and height read here could be stale.
        if (binding!!.layout.isLaidOut && !binding!!.layout.isLayoutRequested) {
            // Converts 50 dp to pixels. For example, at density 2.0 this gives 100 px, so each
            // strip is 100 px wide.
            val marginInDp = (50 * requireContext().resources.displayMetrics.density).toInt()

            // The left and right strips cover the full height of the layout. Inside them the
            // system edge-swipe gestures are excluded, so drags there reach the views.
            val leftExclusionRect = Rect(0, 0, marginInDp, binding!!.layout.height)
            val rightExclusionRect = Rect(
                binding!!.layout.width - marginInDp,
                0, binding!!.layout.width, binding!!.layout.height
            )

            ViewCompat.setSystemGestureExclusionRects(
                binding!!.layout,
                listOf(leftExclusionRect, rightExclusionRect)
            )
        } else {
            // Apply the exclusion rects once the `layout` has been laid out.
            binding!!.layout.addOnLayoutChangeListener(LayoutChangeListener(0, this))
        }

        // Items scroll horizontally, in normal rather than reversed order.
        with(binding!!.recyclerView) {
            adapter = this@ShareRecordingsFragment.adapter
            // The cast assumes the default item animator is a SimpleItemAnimator. Turning change
            // animations off stops items from cross-fading when they are rebound in place.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        binding!!.waveformView.setType(BufferMode.BUFFER)

        // Every button shares one listener class and is told apart by its index, from 0 to 5.
        binding!!.closeButton.setOnClickListener(FragmentClickListener(this, 0))
        binding!!.playButton.setOnClickListener(FragmentClickListener(this, 1))
        binding!!.rewindButton.setOnClickListener(FragmentClickListener(this, 2))
        binding!!.forwardButton.setOnClickListener(FragmentClickListener(this, 3))
        binding!!.saveButton.setOnClickListener(FragmentClickListener(this, 4))
        binding!!.shareButton.setOnClickListener(FragmentClickListener(this, 5))

        // Index 0 marks the start handle and index 1 the end handle.
        binding!!.startHandle.setOnTouchListener(FragmentTouchListener(this, 0))
        binding!!.endHandle.setOnTouchListener(FragmentTouchListener(this, 1))
    }

    /**
     * Positions are fractions of the parent width, from 0 to 1, matching the scale of
     * rangeStartFlow and rangeEndFlow. The handles keep a gap of at least two handle widths
     * between them.
     */
    fun moveTrimmer(v: View, e: MotionEvent, isStart: Boolean) {
        val view = v
        val parent = view.parent as View
        // Example: a 40 px handle in a 400 px parent gives 0.1.
        val viewRelativeWidth = view.width.toFloat() / parent.width
        // Only move events are handled. Down and up events change nothing here.
        if (e.action == MotionEvent.ACTION_MOVE) {
            // rawX is a screen coordinate, so this assumes the parent starts at the left edge of
            // the screen.
            val position = e.rawX / parent.width
            if (isStart) {
                // Example: if rangeEnd is 0.8 and the relative width is 0.1, max is 0.6. A drag to
                // rawX 300 in a 400 px parent gives 0.75, which is clamped to 0.6.
                val max = viewModel.rangeEndFlow.value - (viewRelativeWidth * 2)
                viewModel.handleAction(
                    OnStartTrimmerMovedEvent(
                        position.coerceAtMost(max)
                    )
                )
            } else {
                // Mirrors the start case. With rangeStart at 0.2 and a relative width of 0.1, the
                // end handle cannot go below 0.4.
                val min = viewModel.rangeStartFlow.value + (viewRelativeWidth * 2)
                viewModel.handleAction(
                    OnStopTrimmerMovedEvent(
                        position.coerceAtLeast(min)
                    )
                )
            }
        }

    }

    override fun onDestroyView() {
        // Cleared before super so that no reference to the destroyed view hierarchy outlives it.
        binding = null
        super.onDestroyView()
    }

}
