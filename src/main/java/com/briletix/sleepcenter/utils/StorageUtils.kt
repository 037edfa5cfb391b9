package com.briletix.sleepcenter.utils

import android.os.Environment
import android.os.StatFs

object StorageUtils {
    /** Free bytes of the data partition, where the reports are stored. */
    fun availableBytes(): Long = StatFs(Environment.getDataDirectory().absolutePath).availableBytes
}
