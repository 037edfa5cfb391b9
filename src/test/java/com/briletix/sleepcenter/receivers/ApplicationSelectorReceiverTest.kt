package com.briletix.sleepcenter.receivers

import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.os.Looper
import androidx.core.content.FileProvider
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The share chooser reports the picked app back to the app, which logs it. */
@RunWith(RobolectricTestRunner::class)
class ApplicationSelectorReceiverTest {
    // FileProvider caches each authority's roots statically: forget an earlier test's files folder.
    @Before
    fun forgetEarlierTestsFileRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun chosenAppOfAShareIsLoggedAsAShareEvent() {
        val app = RuntimeEnvironment.getApplication()
        val clip = File(ServiceLocator.rootPath(), "clip.m4a").apply { writeBytes(ByteArray(16)) }
        // The share intent the app builds for recordings, with the chooser's callback.
        val chooser = ServiceLocator.databaseHolder().recordingController.createShareIntent(listOf(clip.path))
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser's result sender (its extra's name depends on the API level).
        val extras = chooser.extras!!
        val callback = extras.keySet().map { extras.getParcelable(it, android.os.Parcelable::class.java) }.filterIsInstance<IntentSender>().single()
        val events = FirebaseAnalytics.getInstance(app).events
        val before = events.count { it == "share" }

        // What the system chooser sends once the user picks an app.
        val picked = Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.mail", "com.example.mail.Compose"))
        callback.sendIntent(app, 0, picked, null, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(before + 1, events.count { it == "share" })
    }
}
