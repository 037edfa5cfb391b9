/*
 * Gathers device and app facts from the Android framework, formats them as text lines and
 * overwrites the system_info export file under the locator's root path. The holder's owner must be
 * the App, whose resources and ActivityManager supply the name and memory figures, while StatFs on
 * the data directory supplies storage.
 */
package app.media

import android.app.ActivityManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import locator.ServiceLocator
import app.dao.RecordingController
import app.dao.RecordingSender
import com.briletix.sleepcenter.App
import java.io.File

// Writes app, memory and storage details as "key: value" lines
class SystemInfoExporter(
    private val holder: RecordingSender,
) {
    suspend fun invokeSuspend() {
        val path = AppUtils.joinWithDot(AppUtils.joinPath(ServiceLocator.rootPath(), "system_info"), "json")
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
        val app = holder.owner as App
        // The name is a string resource of the app, looked up by its numeric id.
        val appName = app.getString(2131886116)
        val deviceName = Build.MODEL
        val info = ActivityManager.MemoryInfo()
        // The "activity" service is the ActivityManager; getMemoryInfo fills info in place, with
        // sizes in bytes.
        val systemService = app.getSystemService("activity")
        (systemService as ActivityManager).getMemoryInfo(info)
        val totalMem = info.totalMem
        val availMem = info.availMem
        val sdkInt = Build.VERSION.SDK_INT
        val absolutePath = Environment.getDataDirectory().absolutePath
        val fs = StatFs(absolutePath)
        val blockCountLong = fs.blockCountLong
        // Storage sizes are block size times block count, in bytes: 4096-byte blocks with
        // 1,000,000 in total give 4,096,000,000.
        val totalStorage = fs.blockSizeLong * blockCountLong
        val availableBlocksLong = fs.availableBlocksLong
        val freeStorage = fs.blockSizeLong * availableBlocksLong
        // mapOf keeps insertion order, so the lines come out in this order; every value is already
        // a String, which the later cast relies on.
        val map = mapOf(
            Pair("appName", appName),
            Pair("applicationId", "com.example.sleeprecorder"),
            Pair("appVersion", "1.1.37"),
            Pair("deviceName", deviceName),
            Pair("build", 49.toString()),
            Pair("freeMemory", availMem.toString()),
            Pair("totalMemory", totalMem.toString()),
            Pair("freeStorageSpace", freeStorage.toString()),
            Pair("totalStorageSpace", totalStorage.toString()),
            Pair("osVersion", sdkInt.toString()),
        )
        val builder = StringBuilder()
        for (entry in map.entries) {
            builder.append((entry.key as String) + ": " + (entry.value as String) + "\n")
        }
        val report = builder.toString()
        file.writeText(report)
    }
}
