package app.dao

import android.content.Intent
import androidx.core.content.FileProvider
import android.net.Uri
import java.io.File
import kotlinx.coroutines.runBlocking
import locator.ServiceLocator
import net.lingala.zip4j.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The feedback intent the More and FAQ screens start, as the container's sender builds it. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    // FileProvider keeps each authority's roots in a static cache, which would still hold the
    // files folder of an earlier test in this JVM (each Robolectric test has its own data folder).
    @Before
    fun forgetEarlierTestsFileRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun feedbackAttachmentIsAPasswordZipHoldingTheThreeDiagnosticsFiles() {
        val app = RuntimeEnvironment.getApplication()
        val chooser = runBlocking { ServiceLocator.databaseHolder().recordingController.receive() }
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!

        // The URI is the FileProvider's for the ZIP in the temp folder (opening it through the
        // resolver needs java.io opened to Robolectric).
        assertEquals("feedback.zip", uri.lastPathSegment)
        val attached = File(ServiceLocator.tempPath(), "feedback.zip")
        val zip = ZipFile(attached, "<zip-password>".toCharArray())
        assertTrue(zip.isEncrypted)
        val names = zip.fileHeaders.map { it.fileName }
        val out = File(app.cacheDir, "unzipped")
        for (name in listOf("system_info.json", "settings.json", "iap.json")) {
            assertTrue("$name missing from $names", name in names)
            zip.extractFile(name, out.path)
            assertTrue("$name is empty", File(out, name).readText().isNotBlank())
        }
    }
}
