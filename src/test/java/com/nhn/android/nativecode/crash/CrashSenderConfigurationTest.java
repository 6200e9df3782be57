/*
 * Checks that the configuration builder refuses an empty app key, an empty dump path and an unset
 * project version. Each case has its own IllegalArgumentException message.
 */
package com.nhn.android.nativecode.crash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class CrashSenderConfigurationTest {
    /**
     * Fails the test if build succeeds. The message is compared exactly, so any change in wording
     * breaks the test.
     */
    private static void assertRefused(CrashSenderConfiguration.Builder builder, String message) {
        try {
            builder.build();
            fail("built without: " + message);
        } catch (IllegalArgumentException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void emptySettingsAreRefused() {
        // Each case fills every other required field, so the refusal can only come from the one
        // left empty or unset.
        assertRefused(new CrashSenderConfiguration.Builder().setAppKey("").setDumpFilePath("/d").setProjectVersion("1"),
                "App key cannot be null or empty.");
        assertRefused(new CrashSenderConfiguration.Builder().setAppKey("k").setDumpFilePath("").setProjectVersion("1"),
                "Dump file path cannot be null or empty.");
        assertRefused(new CrashSenderConfiguration.Builder().setAppKey("k").setDumpFilePath("/d"),
                "Project Version cannot be null or empty.");
    }
}
