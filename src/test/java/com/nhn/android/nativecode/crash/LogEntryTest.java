/*
 * Checks that a crash log entry built with a message, a transaction id and two user fields turns,
 * through toString, into JSON whose top-level keys carry the entry's data. The userFields object
 * nests the list value as a JSON array and the map value as a JSON object.
 */
package com.nhn.android.nativecode.crash;

import com.nhn.android.nativecode.logger.LogLevel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class LogEntryTest {
    @Test
    public void toStringNestsUserFields() throws Exception {
        LogEntry entry = LogEntry.newBuilder()
                .setLogMessage("NATIVE CRASH")
                .setTransactionId("tx-1")
                .setUserField("Frames", Arrays.asList("main", "crash"))
                .setUserField("Meta", Collections.singletonMap("abi", "arm64"))
                .build();

        JSONObject json = new JSONObject(entry.toString());
        // The builder sets neither logType nor logLevel, so these values are the ones a built
        // entry carries by default.
        assertEquals("CRASH", json.getString("logType"));
        assertEquals(LogLevel.FATAL.name(), json.getString("logLevel"));
        assertEquals("NATIVE CRASH", json.getString("body"));
        assertEquals("tx-1", json.getString("transactionID"));
        assertEquals(entry.getCreateTime(), json.getLong("createTime"));
        assertEquals("crash", json.getJSONObject("userFields").getJSONArray("Frames").getString(1));
        assertEquals("arm64", json.getJSONObject("userFields").getJSONObject("Meta").getString("abi"));

        // An entry with no user fields leaves the userFields key out instead of writing an empty
        // object.
        assertFalse(new JSONObject(LogEntry.newBuilder().build().toString()).has("userFields"));
    }
}
