/*
 * Checks the device ID that CrashSenderCore keeps. A second call must return the same value, and
 * SecurePreferences under the crash preferences name must decrypt to it. The raw preferences XML
 * must not contain the ID as plain text.
 */
package com.nhn.android.nativecode.crash;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.nhn.android.nativecode.util.SecurePreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class CrashSenderCoreTest {
    private static final String PREFERENCES = "com.nhn.crash.report.indicator.PREFERENCES";

    @Before
    public void setUp() throws Exception {
        // Clears the singleton's cached fields, so the ID is made or loaded here instead of reused
        // from another test.
        CrashSenderState.reset();
    }

    @Test
    public void deviceIdIsMadeOnceAndKeptEncrypted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String deviceId = CrashSenderCore.getInstance().getDeviceId(context);

        assertEquals(deviceId, CrashSenderCore.getInstance().getDeviceId(context));
        assertEquals(deviceId, new SecurePreferences(context, PREFERENCES)
                .getString("com.nhn.crash.report.indicator.DEVICE_ID", null));

        // Reads the preferences file as raw XML. The stored text doubles as the assertion message,
        // so a failure shows exactly what was written.
        File file = new File(context.getDataDir(), "shared_prefs/" + PREFERENCES + ".xml");
        String stored = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        assertFalse(stored, stored.contains(deviceId));
    }
}
