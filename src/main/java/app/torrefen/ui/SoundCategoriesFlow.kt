/*
 * Combines a table-watching flow of distinct categories with observed sounds into onSoundsChanged
 * in viewModelScope, then passes each state to onStateChanged.
 */
package app.torrefen.ui

import androidx.lifecycle.viewModelScope
import app.dao.ListQuery
import app.database.SqlQuery
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl
import com.google.android.gms.internal.measurement.j1_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

suspend fun TorreFenViewModel.soundCategoriesFlow() {
    val soundsDao = settingsRepository.soundsDao
    val listQuery = SqlQuery.acquire("SELECT DISTINCT category FROM sound", 0)
    // Re-emits whenever the "sound" table changes
    val categories = j1_2.o(
        soundsDao.owner as SleepCenterDatabase_Impl,
        arrayOf("sound"),
        ListQuery(soundsDao, listQuery, 0)
    )
    // combine waits for a value from both flows, then re-runs whenever either emits.
    combine(categories, settingsRepository.soundsDao.observeSounds()) { soundCategories, sounds ->
        onSoundsChanged(soundCategories, sounds)
    }.launchIn(viewModelScope)
    // A StateFlow never completes, so this suspends until cancelled; collectLatest cancels an
    // unfinished onStateChanged for newer state.
    stateFlow.collectLatest { state -> onStateChanged(state) }
}
