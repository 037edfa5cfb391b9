/*
 * Robolectric check that the application started from the manifest has the expected package name
 * and reads its display name from string resources.
 */
package com.briletix.sleepcenter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its manifest as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void applicationStartsWithItsResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.briletix.sleepcenter", app.getPackageName());
        assertEquals("Sleep Center", app.getString(R.string.app_name));
    }
}
