package app.maintenance

import app.dao.SoundDao_Impl
import app.settings.flow.SettingsRepository
import app.sleep.entity.Factor
import app.sleep.entity.Sound
import kotlinx.coroutines.flow.Flow
import locator.ServiceLocator
import reportsync.FactorQueries

// The factor and sound tables, as SleepMonitor's save and playback steps reach them from its
// settings.

val SettingsRepository.factorDao: FactorQueries
    get() = FactorQueries(ServiceLocator.databaseHolder().database.getFactorDao())

/** All factors in their order, again on every change. */
fun FactorQueries.factorsFlow(): Flow<List<Factor>> = observeAll()

val SettingsRepository.soundDao: SoundDao_Impl
    get() = ServiceLocator.databaseHolder().database.getSoundDao()

/** All sounds, again on every change. */
fun SoundDao_Impl.soundsFlow(): Flow<List<Sound>> = observeSounds()
