package app.media

import android.content.pm.PackageManager
import com.briletix.sleepcenter.App
import kotlinx.coroutines.withContext

class AppRepository(
    private val app: App
) {

    /**
     * The caller suspends until LoadItemBlock finishes on the given context, then gets its result.
     */
    suspend fun loadItem(id: Int) = withContext(J5.J_2.b) {
        LoadItemBlock(this@AppRepository, id).run()
    }

    /**
     * Only PERMISSION_GRANTED counts; any other result from the check gives false.
     */
    fun hasPermission(permission: String): Boolean {
        return E.h.a(app, permission) == PackageManager.PERMISSION_GRANTED
    }
}
