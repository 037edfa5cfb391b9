package app.home.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import app.billing.ProductRepository
import app.dao.FactorDao
import app.database.Converters
import app.dao.StartupFlow
import app.maintenance.RecordingState
import app.maintenance.SleepMonitor
import app.maintenance.StartDestination
import app.maintenance.UiMessage
import app.maintenance.WakeUpMood
import app.media.AppUtils
import app.media.DynamicString
import app.media.NewsRefresher
import app.media.PreferenceStore
import app.media.ResourceString
import app.settings.flow.SettingsRepository
import app.sleep.entity.Report
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import state.StateKeeper
import time.rawValue

/**
 * The Home screen's state: the selected cards, whether a night session runs, the info texts, the
 * activation-delay countdown, the history-migration progress and the effects (navigation, card
 * blink). The start button drives [sleepMonitor]. HomeFragment names its flows: [events] = a clip
 * is being recorded, [messages] = remaining activation delay, [commands] = history-migration
 * progress, [customState] = the app's start steps, [uiState] = info-view commands,
 * [settingsState] = alerts, [progressState] = one-off effects.
 */
class HomeViewModel(
    productRepository: ProductRepository,
    newsRefresher: NewsRefresher,
    applicationStateHandler: StartupFlow,
    @JvmField val sleepMonitor: SleepMonitor,
    private val settings: SettingsRepository,
    prefs: PreferenceStore,
    reportRepository: FactorDao,
    private val database: SleepCenterDatabase,
) : ViewModel() {

    /** A night session runs: the monitor is neither INITIALIZED nor STOPPED. */
    @JvmField
    val recordingState: StateFlow<Boolean> = sleepMonitor.stateFlow.current
        .map { isSessionRunning(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, isSessionRunning(sleepMonitor.stateFlow.current.value))

    /** The session flag last handled by HomeRecordingStateUpdater. */
    @JvmField
    var lastRecording = false

    private var idle = !recordingState.value

    /** Id and start time of the newest report not in the trash, or null when there is none. */
    private val lastReport: Flow<Pair<Long, String>?> = CoroutinesRoom.createFlow(database, false, arrayOf("Report"), Callable {
        database.query("SELECT id, startTime FROM Report WHERE trashedAt IS NULL ORDER BY id DESC LIMIT 1", null).use { cursor ->
            if (cursor.moveToFirst()) cursor.getLong(0) to cursor.getString(1) else null
        }
    })

    /** Titles of the factors ticked for the next night. */
    private val selectedFactors: Flow<List<String>> = CoroutinesRoom.createFlow(database, false, arrayOf("Factor"), Callable {
        database.query("SELECT title FROM Factor WHERE isSelected = ? ORDER BY `order`", arrayOf<Any?>(1)).use { cursor ->
            val titles = ArrayList<String>()
            while (cursor.moveToNext()) {
                titles.add(cursor.getString(0))
            }
            titles
        }
    })

    private val lastReportId: StateFlow<Long?> = lastReport.map { it?.first }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The cards chosen in Edit cards, in their order; none can be opened during a session. */
    @JvmField
    val cardsState: StateFlow<List<HomeScreenCard>> = combine(
        settings.selectedSoundsState, lastReport, selectedFactors, recordingState
    ) { cardIds, report, factors, running ->
        cardIds.map { id ->
            when (id) {
                HomeCardId.LAST_REPORT -> if (report == null) {
                    HomeScreenCard(id, null, ResourceString(R.string.home_card_no_report), R.drawable.home_card_last_report, false)
                } else {
                    HomeScreenCard(id, DynamicString(AppUtils.formatDate(Converters.stringToDateTime(report.second))), null, R.drawable.home_card_last_report, !running)
                }
                HomeCardId.FACTORS -> HomeScreenCard(
                    id,
                    if (factors.isEmpty()) ResourceString(R.string.home_card_no_factors) else DynamicString(factors.joinToString(", ")),
                    null, R.drawable.home_card_factors, !running
                )
                HomeCardId.TIME_TO_SLEEP -> HomeScreenCard(id, null, null, R.drawable.home_card_time_to_sleep, !running)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** A clip is being recorded. */
    @JvmField
    val events: Flow<Boolean> = sleepMonitor.recordingEnabledFlow

    /** The activation delay left, as the raw value of a Duration, every second of the delay. */
    @JvmField
    val messages: Flow<Long> = sleepMonitor.stateFlow.current.flatMapLatest { state ->
        if (state == RecordingState.ACTIVATION_DELAY) {
            flow {
                // The monitor enters the state before it sets the delay, and goes straight on to
                // MONITORING when there is none: the delay is read once setState has returned.
                yield()
                while (sleepMonitor.stateFlow.current.value == RecordingState.ACTIVATION_DELAY) {
                    emit(rawValue(sleepMonitor.activationDelay))
                    delay(1000L)
                }
            }
        } else {
            emptyFlow()
        }
    }

    /** Progress of the history migration in percent. */
    @JvmField
    val commands: Flow<Int> = database.eventFlow

    /** The app's start steps; Home shows its intro and the migration dialog from them. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val customState: StateKeeper<StartDestination> = applicationStateHandler.fourth as StateKeeper<StartDestination>

    private val infoCommands = Channel<InfoViewCommand>(Channel.BUFFERED)

    /** Info-view commands; the monitor's messages (string ids) are shown as texts. */
    @JvmField
    val uiState: Flow<InfoViewCommand> = merge(
        infoCommands.receiveAsFlow(),
        sleepMonitor.sleepFlowOut.map { ShowTextEvent(it) }
    )

    private val uiMessages = Channel<UiMessage>(Channel.BUFFERED)

    @JvmField
    val settingsState: Flow<UiMessage> = uiMessages.receiveAsFlow()

    private val homeEvents = Channel<HomeEvent>(Channel.BUFFERED)

    @JvmField
    val progressState: Flow<HomeEvent> = homeEvents.receiveAsFlow()

    init {
        viewModelScope.launch {
            sleepMonitor.stateFlow.collect { state ->
                when (state) {
                    // The night ended: the wake-up mood popup asks how the user feels.
                    RecordingState.WAITING_FOR_WAKE_UP_MOOD -> homeEvents.send(ShowRatingEvent)
                    // A saved report is pointed out by blinking the last-report card.
                    RecordingState.SAVING_REPORT -> homeEvents.send(BlinkHomeScreenCardEvent())
                    else -> {}
                }
            }
        }
    }

    /**
     * Idle means no session runs: the tips cycle. Leaving idle stops the cycle, coming back shows
     * the next tip; repeating the current mode does nothing.
     */
    fun setIdleMode(idle: Boolean) {
        if (this.idle == idle) {
            return
        }
        this.idle = idle
        infoCommands.trySend(if (idle) ShowNextTextEvent else StopTextCycleEvent)
    }

    fun onEvent(event: Any) {
        when (event) {
            is StartButtonClicked -> {
                when (sleepMonitor.stateFlow.current.value) {
                    RecordingState.INITIALIZED -> sleepMonitor.setState(RecordingState.STARTING)
                    RecordingState.ACTIVATION_DELAY, RecordingState.SLEEPY_SOUNDS, RecordingState.MONITORING ->
                        sleepMonitor.setState(RecordingState.MONITOR_STOPPED)
                    // A session that is starting or being saved finishes on its own.
                    else -> {}
                }
            }
            // The mood picked in the wake-up mood popup goes on the report, which is then saved.
            is WakeUpMood -> {
                if (sleepMonitor.stateFlow.current.value == RecordingState.WAITING_FOR_WAKE_UP_MOOD) {
                    sleepMonitor.currentReport = sleepMonitor.currentReport?.let {
                        Report.copy(it, 0L, null, 0L, null, event, null, 0L, null, 1709)
                    }
                    sleepMonitor.setState(RecordingState.SAVING_REPORT)
                }
            }
            is SelectTabEvent -> {
                val effect = when (event.cardId) {
                    HomeCardId.LAST_REPORT -> lastReportId.value?.let { OpenReportDetailEvent(it) }
                    HomeCardId.FACTORS -> OpenFactorsSelectionEvent
                    HomeCardId.TIME_TO_SLEEP -> OpenTimeToSleepEvent
                }
                if (effect != null) {
                    homeEvents.trySend(effect)
                }
            }
            else -> {}
        }
    }

    private fun isSessionRunning(state: RecordingState): Boolean =
        state != RecordingState.INITIALIZED && state != RecordingState.STOPPED
}
