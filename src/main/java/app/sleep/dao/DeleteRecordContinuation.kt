/*
 * Casts the binding's DAO to StartupFlow, wraps the recording in FactorInsertDelegate, and hands
 * it, with that DAO's database, to c0_2.K.
 */
package app.sleep.dao

import app.dao.FactorInsertDelegate
import app.dao.StartupFlow
import app.gltexture.NewsBinding
import app.sleep.entity.Recording
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl
import w4.c0_2

suspend fun deleteRecord(binding: NewsBinding, recording: Recording) {
    val dao = binding.dao as StartupFlow
    c0_2.K(dao.db as SleepCenterDatabase_Impl, FactorInsertDelegate(dao, recording))
}
