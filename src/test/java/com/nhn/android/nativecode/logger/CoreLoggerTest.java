/*
 * Runs CoreLogger against the local LogCollector, recording each listener callback as "<event>
 * <body>" in a list that the tests wait on. In one test a log sent in the REAL zone fails, so it
 * is saved under files/logs/<appKey>; a second logger with the same app key is then started in
 * ALPHA, sends the saved log and clears the directory. The other test shows that a log a filter
 * denies never reaches the collector, while disabling that filter lets the next log through.
 */
package com.nhn.android.nativecode.logger;

import android.content.Context;

import com.nhn.android.nativecode.Await;
import com.nhn.android.nativecode.logger.filter.LogFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import logcollector.LogCollector;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CoreLoggerTest {
    private final Context mContext = RuntimeEnvironment.getApplication();
    /**
     * A copy-on-write list lets listener callbacks add entries while awaitEvents reads it from the
     * test thread; the order of entries is part of what is compared.
     */
    private final List<String> mEvents = new CopyOnWriteArrayList<>();
    private LogCollector mCollector;
    private String mAppKey;

    @Before
    public void setUp() throws Exception {
        mCollector = LogCollector.start();
        // The collector starts once per process and keeps every log, so a fresh app key per test
        // keeps each test's saved files and collected logs apart.
        mAppKey = UUID.randomUUID().toString();
    }

    private CoreLogger logger(ServiceZone zone) throws Exception {
        CoreLogger logger = new CoreLogger(mContext, ApiVersion.V2, zone, mAppKey, "3.0.0");
        logger.setListener(new CoreLogger.LoggerListener() {
            @Override
            public void onError(LogData logData, Exception exception) {
                mEvents.add("error " + logData.get("body"));
            }

            @Override
            public void onFilter(LogData logData, LogFilter logFilter) {
                mEvents.add("filter " + logData.get("body"));
            }

            @Override
            public void onSave(LogData logData) {
                mEvents.add("save " + logData.get("body"));
            }

            @Override
            public void onSuccess(LogData logData) {
                mEvents.add("success " + logData.get("body"));
            }
        });
        return logger;
    }

    private static LogData log(String body) {
        Map<String, Object> data = new HashMap<>();
        data.put("logType", "CRASH");
        data.put("body", body);
        // The collector later finds Extra as a top-level key of the sent log, as the first test
        // checks.
        data.put("_userFields", Collections.singletonMap("Extra", body + "!"));
        return new LogData(data);
    }

    private void awaitEvents(final String... events) throws Exception {
        // Waits until the recorded events equal the given ones exactly and in this order, so an
        // extra or reordered callback keeps it waiting.
        Await.until(Arrays.toString(events), () -> mEvents.equals(Arrays.asList(events)));
    }

    @Test
    public void unsentLogIsKeptAndSentAtTheNextStart() throws Exception {
        // REAL's HTTPS URL gets no answer from the collector, which serves plain HTTP on port 80,
        // so the send fails and the log is saved instead.
        logger(ServiceZone.REAL).log(log("kept"));
        awaitEvents("error kept", "save kept");
        File dir = new File(mContext.getFilesDir(), "logs/" + mAppKey);
        assertEquals(1, dir.list().length);

        // The new logger shares the app key, so start finds the saved file and sends its log
        // through ALPHA; projectVersion shows that the constructor's version is attached.
        logger(ServiceZone.ALPHA).start();
        awaitEvents("error kept", "save kept", "success kept");
        assertEquals(0, dir.list().length);
        assertEquals("kept!", mCollector.logs(mAppKey).get(0).getString("Extra"));
        assertEquals("3.0.0", mCollector.logs(mAppKey).get(0).getString("projectVersion"));
    }

    @Test
    public void deniedLogIsNotSentUntilTheFilterIsDisabled() throws Exception {
        CoreLogger logger = logger(ServiceZone.ALPHA);
        LogFilter filter = new LogFilter("deny all", true) {
            @Override
            public int filter(LogData logData) {
                return DENY;
            }
        };
        logger.addFilter(filter);

        logger.log(log("denied"));
        // The logger holds this same filter object, so disabling it here affects only logs made
        // after this call.
        filter.setEnabled(false);
        logger.log(log("passed"));

        awaitEvents("filter denied", "success passed");
        assertEquals(1, mCollector.logs(mAppKey).size());
        assertEquals("passed", mCollector.logs(mAppKey).get(0).getString("body"));
    }
}
