/*
 * Sends batches of logs through the shared LoggingService to the local LogCollector and checks
 * what the collector kept. A synchronous write keeps every log. A batch the collector refuses
 * raises LoggingException carrying the 400 answer and its reason, and none of that batch is kept.
 * writeAsync reports an ALPHA success and a REAL failure through its listener.
 */
package com.nhn.android.nativecode.logger.api;

import com.nhn.android.nativecode.logger.ApiVersion;
import com.nhn.android.nativecode.logger.ServiceZone;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import logcollector.LogCollector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class LoggingServiceTest {
    private LogCollector mCollector;
    /**
     * A random project name keeps this test's logs apart from everything else the shared collector
     * holds.
     */
    private String mProject;

    @Before
    public void setUp() throws Exception {
        mCollector = LogCollector.start();
        mProject = UUID.randomUUID().toString();
    }

    private Map<String, Object> log(String body) {
        Map<String, Object> log = new HashMap<>();
        log.put("projectName", mProject);
        log.put("projectVersion", "1.0.0");
        log.put("logType", "CRASH");
        // A null body leaves the key out entirely, which the collector refuses as a log lacking
        // body.
        if (body != null) {
            log.put("body", body);
        }
        return log;
    }

    private LoggingMultiData data(ServiceZone zone, Map<String, Object>... logs) throws Exception {
        return new LoggingMultiData(LoggingUrl.getUrl(ApiVersion.V2, zone), Arrays.asList(logs));
    }

    @Test
    public void writeDeliversEveryLog() throws Exception {
        // The logs are read right after write returns, so write has finished sending by the time
        // it returns.
        LoggingService.getInstance().write(data(ServiceZone.ALPHA, log("first"), log("second")));

        List<JSONObject> logs = mCollector.logs(mProject);
        assertEquals(2, logs.size());
        assertEquals("first", logs.get(0).getString("body"));
        assertEquals("CRASH", logs.get(1).getString("logType"));
        assertEquals("1.0.0", logs.get(1).getString("projectVersion"));
    }

    @Test
    public void refusedWriteThrowsTheCollectorsAnswer() throws Exception {
        try {
            // The collector checks every log before keeping any, so even the valid first log is
            // dropped, as the last assertion shows.
            LoggingService.getInstance().write(data(ServiceZone.ALPHA, log("kept?"), log(null)));
            fail("a log without body was taken");
        } catch (LoggingException e) {
            assertEquals(400, e.getResult().getCode());
            assertTrue(e.getResult().getMessage(), e.getResult().getMessage().contains("lacks body"));
        }
        assertTrue(mCollector.logs(mProject).isEmpty());
    }

    @Test
    public void writeAsyncReportsSuccessAndFailure() throws Exception {
        final List<Object> outcomes = new ArrayList<>();
        // One count per writeAsync call; the await below fails the test if either callback never
        // arrives within 20 seconds.
        final CountDownLatch done = new CountDownLatch(2);
        LoggingService.LoggingMultiListener listener = new LoggingService.LoggingMultiListener() {
            @Override
            public void onLoggingSuccess(LoggingMultiData loggingMultiData, LoggingMultiResult loggingMultiResult) {
                outcomes.add(loggingMultiResult.getResult().getCode());
                done.countDown();
            }

            @Override
            public void onLoggingFail(LoggingResult loggingResult) {
                outcomes.add(loggingResult.getCode());
                done.countDown();
            }
        };

        LoggingService.getInstance().writeAsync(data(ServiceZone.ALPHA, log("async")), listener);
        LoggingService.getInstance().writeAsync(data(ServiceZone.REAL, log("refused")), listener);

        assertTrue(done.await(20, TimeUnit.SECONDS));
        // Success carries the collector's HTTP 200; the REAL send gets no HTTP answer and reports
        // -1. The expected order puts the ALPHA success first.
        assertEquals(Arrays.<Object>asList(200, -1), outcomes);
        assertEquals(1, mCollector.logs(mProject).size());
    }
}
