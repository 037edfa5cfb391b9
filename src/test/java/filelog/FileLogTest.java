/*
 * Builds a file logger through LogFileFactory, plants it in Timber, then logs at verbose, info and
 * error priority. It checks that the first log file holds the info line, the error line and the
 * exception's text, but not the verbose line.
 */
package filelog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

/** The rotating file log App plants: what it keeps and how it writes a line. */
@RunWith(RobolectricTestRunner.class)
public class FileLogTest {
    /**
     * Timber's forest is global, so the planted tree is removed after each test and later tests do
     * not write into this test's temporary directory.
     */
    @After
    public void uproot() {
        Timber.Forest.uprootAll();
    }

    @Test
    public void writesMessagesFromItsMinimumPriorityToTheLogFile() throws Exception {
        File dir = Files.createTempDirectory("logs").toFile();
        LogFileFactory factory = new LogFileFactory();
        factory.fileName = "bm-log%g.log";
        factory.directory = dir.getPath() + "/";
        factory.fileCount = 7;
        factory.rotationLimit = 3;
        factory.logger = app.logging.Logger.INSTANCE;
        Timber.Forest.plant(factory.createLogger());

        Timber.Forest.v("verbose line");
        Timber.Forest.i("Application launching");
        Timber.Forest.e(new IllegalStateException("broken"), "failed");

        // The test expects the %g in the file name to become 0 for the first file.
        String log = new String(Files.readAllBytes(new File(dir, "bm-log0.log").toPath()));
        assertTrue(log.contains("I/: Application launching"));
        assertTrue(log.contains("E/: failed"));
        assertTrue(log.contains("IllegalStateException: broken"));
        assertFalse(log.contains("verbose line"));
    }
}
