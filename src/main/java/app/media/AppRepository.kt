package app.media

import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.briletix.sleepcenter.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppRepository(
    @JvmField val app: App
) {

    /**
     * The caller suspends until BitmapLoader finishes on the given context, then gets its result.
     */
    suspend fun loadItem(id: Int) = withContext(Dispatchers.IO) {
        BitmapLoader(this@AppRepository, id, null).invokeSuspend(Unit) as Bitmap?
    }

    /** Same as loadItem, as the share screen calls it. */
    suspend fun getBitmapById(id: Int) = loadItem(id)

    /**
     * Only PERMISSION_GRANTED counts; any other result from the check gives false.
     */
    fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(app, permission) == PackageManager.PERMISSION_GRANTED
    }
}
