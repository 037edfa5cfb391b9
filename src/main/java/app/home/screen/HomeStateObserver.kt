/*
 * Turns emissions from the home screen's flows into view changes, dialogs and navigation on the
 * given HomeFragment. emit casts each value to the type its mode expects, so a value of the wrong
 * type throws ClassCastException instead of being ignored. Values of the right type that no branch
 * matches are dropped. Branches that touch views go through fragment.binding!!, which throws if
 * the binding is null, so emissions must arrive only while the fragment's view exists. In mode 1,
 * ANIMATION animates views to their visible values from wherever they are, so the reveal only
 * shows if START_APP set the hidden pose first.
 */
package app.home.screen

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.ActionOnlyNavDirections
import app.maintenance.FailureMessage
import app.maintenance.InfoMessage
import app.maintenance.LimitMessage
import app.maintenance.StartDestination
import app.maintenance.UiMessage
import app.media.AppUtils
import app.view.RecordingState
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.home.HomeFragment
import com.briletix.sleepcenter.main.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import popup.FeedbackDialog
import popup.PopupType
import popup.PromoDialog

// Collects one of the home screen's flows; [mode] selects which kind of value is handled.
class HomeStateObserver(
    val fragment: HomeFragment,
    val mode: Int
) : FlowCollector<Any?> {
    /**
     * Mode 0 handles a Boolean recording state, 1 a StartDestination, 2 an InfoViewCommand, 3 a
     * UiMessage, and every other mode a HomeEvent.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A non-Boolean value throws ClassCastException from this cast.
                val isRecording = value as Boolean
                val observer = fragment.stateObserver
                // Starting recording swaps both waves to their secondary colors, hides the hint,
                // and clears idle mode on the view model and on the activity; the else branch
                // undoes each of these.
                if (isRecording) {
                    with(fragment.binding!!) {
                        recordingIndicator.state = RecordingState.ON
                        primaryWave.currentColor = primaryWave.secondaryColor
                        secondaryWave.currentColor = secondaryWave.secondaryColor
                        AppUtils.makeInvisible(recordingHint)
                    }
                    fragment.viewModel.setIdleMode(false)
                    (fragment.activity as MainActivity).updateViewModelFlag(false)
                    // isRecording is set before the callback is invoked, so the callback reads the
                    // new state; a null callback is skipped.
                    observer.isRecording = true
                    val callback = observer.callback

                    callback?.invoke()

                } else {
                    with(fragment.binding!!) {
                        recordingIndicator.state = RecordingState.OFF
                        primaryWave.currentColor = primaryWave.primaryColor
                        secondaryWave.currentColor = secondaryWave.primaryColor
                        AppUtils.show(recordingHint)
                    }
                    // Only the stop path calls stopRecIndicator; the start path sets nothing but
                    // the indicator state.
                    fragment.stopRecIndicator()
                    fragment.viewModel.setIdleMode(true)
                    (fragment.activity as MainActivity).updateViewModelFlag(true)
                    observer.isRecording = false
                    val callback = observer.callback
                    callback?.invoke()
                }
            }

            1 -> {
                // Destinations other than the four handled here fall to the empty else and change
                // nothing.
                when (value as StartDestination) {
                    StartDestination.START_APP -> {
                        with (fragment.binding!!) {
                            // START_APP sets the hidden start pose that ANIMATION later animates
                            // back from: content 400px up, the other views faded out or scaled to zero.
                            contentView.setTranslationY(-400f)
                            infoView.findViewById<ScrollView>(R.id.textScrollView).setAlpha(0f)
                            // Zero scale hides the recording indicator without changing its alpha
                            // or visibility.
                            recordingIndicator.setScaleX(0f)
                            recordingIndicator.setScaleY(0f)
                            bottomView.setAlpha(0f)
                            primaryWave.setAlpha(0f)
                            secondaryWave.setAlpha(0f)
                            titleView.setAlpha(0f)
                        }
                    }
    
                    StartDestination.HISTORY_MIGRATION -> {
                        // The history migration shows the progress HUD; CHECK_PERMISSIONS and
                        // ANIMATION cancel it.
                        fragment.updatingHistoryProgressHUD.show()
                    }
    
                    StartDestination.CHECK_PERMISSIONS -> {
                        // Cancelling here ends the HUD shown by HISTORY_MIGRATION once the flow
                        // moves on to permission checks.
                        fragment.updatingHistoryProgressHUD.cancel()
                    }
    
                    StartDestination.ANIMATION -> {
                        fragment.updatingHistoryProgressHUD.cancel()
                        with(fragment.binding!!) {
                            // Timeline from the emission: the content slides from its current
                            // offset (-400 after START_APP) to 0 between 400 and 1200 ms, and the
                            // text scroll view fades in between 750 and 1500 ms.
                            // ViewPropertyAnimator starts these on its own, without a start()
                            // call.
                            contentView.animate()
                                .translationY(0f)
                                .setStartDelay(400L)
                                .setDuration(800L)
    
                            infoView.findViewById<ScrollView>(R.id.textScrollView).animate()
                                .alpha(1f)
                                .setStartDelay(750L)
                                .setDuration(750L)
                        }
                        // HomeActionLambda with mode 0 is scheduled for 800 ms, midway through the
                        // content slide.
                        AppUtils.scheduleDelayed(800L, HomeActionLambda(fragment, 0))
                        with(fragment.binding!!) {
                            // The waves, bottom view and title all fade in together from 700 to
                            // 1700 ms, so the whole reveal ends at 1700 ms.
                            primaryWave.animate()
                                .alpha(1f)
                                .setStartDelay(700L)
                                .setDuration(1000L)
    
                            secondaryWave.animate()
                                .alpha(1f)
                                .setStartDelay(700L)
                                .setDuration(1000L)
    
                            bottomView.animate()
                                .alpha(1f)
                                .setStartDelay(700L)
                                .setDuration(1000L)
    
                            titleView.animate()
                                .alpha(1f)
                                .setStartDelay(700L)
                                .setDuration(1000L)
                        }
                    }

                    else -> {
                    }
                }
            }

            2 -> {
                // The value is cast to InfoViewCommand, then checked against each event type.
                // Unmatched events do nothing.
                val event = value as InfoViewCommand
                if (event is ShowNextTextEvent) {
                    fragment.binding!!.infoView.showNextText()
                } else if (event is StopTextCycleEvent) {
                    with(fragment.binding!!.infoView) {
                        // Cancelling and nulling the timer stops the text cycle; if no timer is
                        // set, the event has no effect.
                        val timer = cycleTimer
                        timer?.cancel()
                        cycleTimer = null
                    }
                } else if (event is ShowTextEvent) {
                    // ShowTextEvent and ShowTempTextEvent carry a string resource id that is
                    // resolved to text here.
                    val string = fragment.getString(event.textId)
                    fragment.binding!!.infoView.showText(string)
                } else if (event is ShowTempTextEvent) {
                    val string = fragment.getString(event.textId)
                    // Unlike ShowTextEvent, this path uses showTemporaryText.
                    fragment.binding!!.infoView.showTemporaryText(string)
                }
            }

            3 -> {
                val message = value as UiMessage
                // LimitMessage formats the fixed number 200 into factors_limit_text under the
                // limit title.
                if (message is LimitMessage) {
                    AppUtils.showAlertDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.limit_title),
                        fragment.resources
                            .getString(
                                R.string.factors_limit_text,
                                200
                            )
                    )
                } else if (message is FailureMessage) {
                    // FailureMessage reuses the limit title and formats the factors_limit_btn
                    // label into ai_error.
                    AppUtils.showAlertDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.limit_title),
                        fragment.resources
                            .getString(
                                R.string.ai_error,
                                fragment.getString(R.string.factors_limit_btn)
                            )
                    )
                } else if (message is InfoMessage) {
                    // InfoMessage shows the same title and text as ShowInfoEvent in the HomeEvent
                    // branch.
                    AppUtils.showAlertDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.factors_info_title),
                        fragment.getString(R.string.factors_info_text)
                    )
                }
            }

            else -> {
                // HomeEvent types that match none of the checks below fall through and do nothing.
                val event = value as HomeEvent
                if (event is OpenTimeToSleepEvent) {
                    // Navigation goes through AppUtils.navigateToCurrentFragment, with either an
                    // action object carrying arguments or an ActionOnlyNavDirections that carries
                    // only a destination id.
                    AppUtils.navigateToCurrentFragment(
                        fragment,
                        NavToTimeToSleepAction(false)
                    )
                } else if (event is OpenFactorsSelectionEvent) {
                    AppUtils.navigateToCurrentFragment(
                        fragment,
                        NavToFactorsSelectionAction(-1L)
                    )
                } else if (event is OpenSettingsEvent) {
                    AppUtils.navigateToCurrentFragment(
                        fragment,
                        ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment)
                    )
                } else if (event is OpenReportDetailEvent) {
                    // The report id from the event is passed along with false into
                    // NavToReportDetailAction.
                    val reportId = event.reportId
                    AppUtils.navigateToCurrentFragment(
                        fragment,
                        NavToReportDetailAction(false, reportId)
                    )
                } else if (event is BlinkHomeScreenCardEvent) {
                    val tabHolder = fragment.getTabView(HomeCardId.LAST_REPORT)
                    // The blink runs only when getTabView finds a LAST_REPORT tab; otherwise the
                    // event is ignored.
                    if (tabHolder != null) {
                        val view = tabHolder.container as ConstraintLayout
                        val animation: Animation = AlphaAnimation(0.0f, 1.0f)
                        animation.setDuration(300L)
                        animation.setStartOffset(300L)
                        // Repeat mode 2 is Animation.REVERSE, so with two repeats the card plays
                        // three 300 ms passes (0 to 1, 1 to 0, 0 to 1) and ends fully opaque.
                        animation.setRepeatMode(2)
                        animation.setRepeatCount(2)
                        view.startAnimation(animation)
                    }
                } else if (event is ShowFeedbackEvent) {
                    // The feedback and offer dialogs receive HomeActionLambda on this fragment
                    // with modes 1 and 2.
                    FeedbackDialog(
                        fragment.requireContext(),
                        HomeActionLambda(fragment, 1)
                    ).show()
                } else if (event is ShowInfoEvent) {
                    // Same dialog as InfoMessage in mode 3.
                    AppUtils.showAlertDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.factors_info_title),
                        fragment.getString(R.string.factors_info_text)
                    )
                } else if (event is ShowRatingEvent) {
                    // The same dialog class as ShowFeedbackEvent, in its wake-up mood form: the
                    // picked mood goes to the view model.
                    FeedbackDialog(
                        fragment.requireContext(),
                        WakeUpMoodAction(fragment)
                    ).show()
                } else if (event is ShowOfferEvent) {
                    PromoDialog(
                        fragment.requireContext(),
                        PopupType.OFFER,
                        HomeActionLambda(fragment, 2)
                    ).show()
                } else if (event is OpenSleepSoundsEvent) {
                    AppUtils.navigateToCurrentFragment(
                        fragment,
                        ActionOnlyNavDirections(R.id.action_homeFragment_to_sleepSoundsFragment)
                    )
                }
            }
        }
    }
}
