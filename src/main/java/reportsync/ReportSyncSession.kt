package reportsync

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dao.FactorDao
import app.sleep.dao.saveSummary
import app.sleep.dao.updateSummary
import app.sleep.entity.Factor
import app.sleep.entity.Report
import events.ListItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import locator.ServiceLocator

/**
 * The factors selection screen: every factor, with isSelected telling whether it is ticked, and
 * the save of the ticks. ReportSyncScope keeps them for the next night, RecordingSyncSession for
 * one report.
 */
abstract class ReportSyncSession : ViewModel() {
    @JvmField val repository: FactorDao = ServiceLocator.databaseHolder().reportRepository
    @JvmField val factorRepository = FactorRepository(ServiceLocator.databaseHolder().database)

    /** The factors as the list shows them. */
    abstract val settingsFlow: StateFlow<List<Factor>>

    /** True while the ticks are being saved. */
    val stateFlow = MutableStateFlow(false)

    private val effects = Channel<Any>(Channel.BUFFERED)

    /** One-off effects; ReportSignal once the ticks are saved. */
    val events: Flow<Any> = effects.receiveAsFlow()

    /** Saves the ticked factors, then sends ReportSignal. */
    fun reportSelectedFactorsForSleepFactorsReport(selected: List<Factor>) {
        viewModelScope.launch {
            stateFlow.value = true
            for (factor in settingsFlow.value) {
                val ticked = selected.any { it.id == factor.id }
                if (ticked != factor.isSelected) {
                    setTicked(factor, ticked)
                }
            }
            stateFlow.value = false
            effects.send(ReportSignal)
        }
    }

    protected abstract suspend fun setTicked(factor: Factor, ticked: Boolean)
}

/** The factors of the next night, kept as the factors' isSelected. */
class ReportSyncScope : ReportSyncSession() {
    override val settingsFlow: StateFlow<List<Factor>> = factorRepository.factorDao.observeAll()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    override suspend fun setTicked(factor: Factor, ticked: Boolean) {
        if (ticked) {
            ReportFactorCollector(RecordingsAdapter(factor), this).invoke()
        } else {
            ReportFactorFetcher(ReportRequestHolderAlt(factor), this).invoke()
        }
    }
}

/** The factors of the report [reportId], kept as its ReportFactorCrossRef rows. */
class RecordingSyncSession(private val reportId: Long) : ReportSyncSession() {
    /** The report, once loaded; null when there is none with that id. */
    var report: Report? = null

    /** Ids of the report's factors. */
    val factorIds = MutableStateFlow<List<Int>>(emptyList())

    override val settingsFlow: StateFlow<List<Factor>> = combine(factorRepository.factorDao.observeAll(), factorIds) { factors, ids ->
        factors.map { Factor.copy(it, it.id in ids, 0, 4) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        viewModelScope.launch {
            report = repository.getReport(reportId)
            report?.let { loaded ->
                factorIds.value = factorRepository.factorDao.factorsOfReport(loaded.id).mapNotNull { it.id }
            }
        }
    }

    override suspend fun setTicked(factor: Factor, ticked: Boolean) {
        val report = report ?: return
        val id = factor.id ?: return
        if (ticked) {
            saveSummary(factor, report, repository)
            factorIds.value = factorIds.value + id
        } else {
            updateSummary(factor, report, repository)
            factorIds.value = factorIds.value - id
        }
    }
}

/** The factors of the next night are edited by ReportSyncScope. */
typealias FactorSyncSession = ReportSyncScope

/** A factor was ticked. */
class RecordingsAdapter(@JvmField val factor: Factor) : ListItem()

/** A factor was unticked. */
class ReportRequestHolderAlt(@JvmField val factor: Factor) : ListItem()

/** The ticks are saved. */
object ReportSignal

/** Asks the screen for the add-factor dialog (EffectHandler case 8). */
object ReportSyncTrigger
