/*
 * Writes LogData lists to a temporary file through LogFile and reads them back. Append mode adds
 * after the logs already stored, and overwrite mode replaces them. A fresh LogFile on the same
 * path reads what the file now holds.
 */
package com.nhn.android.nativecode.logger.storage;

import com.nhn.android.nativecode.logger.LogData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class LogFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds one single-entry LogData per body; the equality checks below pass only because
     * LogData instances with the same contents compare equal.
     */
    private static List<LogData> logs(String... bodies) {
        LogData[] logs = new LogData[bodies.length];
        for (int i = 0; i < bodies.length; i++) {
            logs[i] = new LogData(Collections.<String, Object>singletonMap("body", bodies[i]));
        }
        return Arrays.asList(logs);
    }

    @Test
    public void readLogsMatchesWhatTheFileHolds() throws Exception {
        String path = folder.newFile().getPath();
        new LogFile(path).writeLogs(logs("a"), false);

        LogFile appended = new LogFile(path);
        appended.writeLogs(logs("b"), true);
        // This instance never wrote "a", so reading both logs shows that readLogs reads the file
        // itself.
        assertEquals(logs("a", "b"), appended.readLogs());

        appended.writeLogs(logs("c"), false);
        assertEquals(logs("c"), appended.readLogs());
        // A new instance on the same path shows the overwrite reached the file, not just the state
        // of the instance that wrote it.
        assertEquals(logs("c"), new LogFile(path).readLogs());
    }
}
