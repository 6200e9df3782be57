/*
 * Robolectric tests of CrashSender from end to end. Each test starts a log collector, picks a
 * random app key and makes that key's dump dir under the cache dir. It then initializes the sender
 * and waits for the collector to receive logs. The tests check the fields of a native crash log
 * and that sent dumps disappear. They also check that a second initialize changes nothing and logs
 * a warning, that a manifest debug flag turns on debug lines, and that a user ID set before or
 * after initialize reaches the logs.
 */
package com.nhn.android.nativecode.crash;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import com.nhn.android.nativecode.Await;
import com.nhn.android.nativecode.logger.ServiceZone;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import logcollector.LogCollector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrashSenderTest {
    private final Context mContext = RuntimeEnvironment.getApplication();
    private LogCollector mCollector;
    private String mAppKey;
    private File mDumpDir;

    @Before
    public void setUp() throws Exception {
        CrashSenderState.reset();
        mCollector = LogCollector.start();
        // The collector is queried by app key, so a random key keeps each test's dumps and logs
        // apart from those of other tests.
        mAppKey = UUID.randomUUID().toString();
        mDumpDir = new File(mContext.getCacheDir(), "nhn/native/dump/" + mAppKey);
        assertTrue(mDumpDir.mkdirs());
    }

    private CrashSenderConfiguration configuration(String userId) {
        // The dump path is the cache dir, and mDumpDir sits under it at nhn/native/dump/<app key>.
        return new CrashSenderConfiguration.Builder()
                .setAppKey(mAppKey)
                .setServiceZone(ServiceZone.ALPHA)
                .setProjectVersion("2.1.0")
                .setDumpFilePath(mContext.getCacheDir().getPath())
                .setUserId(userId)
                .build();
    }

    private List<JSONObject> awaitLogs(final int count) throws Exception {
        // Waits until at least count logs have arrived, then returns all of them.
        Await.until(count + " logs", () -> mCollector.logs(mAppKey).size() >= count);
        return mCollector.logs(mAppKey);
    }

    private String dump(String name, String contents) throws Exception {
        Files.write(new File(mDumpDir, name).toPath(), contents.getBytes("UTF-8"));
        // Returns the Base64 text, without line wraps, that the crash log should carry as dmpData
        // for this dump.
        return Base64.encodeToString(contents.getBytes("UTF-8"), Base64.NO_WRAP);
    }

    @Test
    public void initializeSendsOneDumpAsCrashLog() throws Exception {
        List<String> dumps = Arrays.asList(dump("a.dmp", "MDMP first"), dump("b.dmp", "MDMP second"));

        CrashSender.initialize(mContext, configuration("user-1"));

        JSONObject log = awaitLogs(1).get(0);
        assertEquals("CRASH", log.getString("logType"));
        assertEquals("FATAL", log.getString("logLevel"));
        assertEquals("NATIVE CRASH", log.getString("body"));
        assertEquals(mAppKey, log.getString("projectName"));
        assertEquals("2.1.0", log.getString("projectVersion"));
        assertEquals("android-cpp", log.getString("CrashStyle"));
        assertEquals("breakpad", log.getString("SymMethod"));
        // Either of the two dumps may be sent first, so the test only checks that the payload
        // matches one of them.
        assertTrue(dumps.contains(log.getString("dmpData")));
        assertEquals("user-1", log.getString("UserID"));
        assertEquals(CrashSenderCore.getInstance().getDeviceId(mContext), log.getString("DeviceID"));
        assertEquals("Android " + Build.VERSION.RELEASE + " (NDK)", log.getString("Platform"));
        assertEquals(CrashSenderCore.getInstance().getInitializeId(), log.getString("launchedID"));
        assertEquals("0.9.0", log.getString("SdkVersion"));
        assertEquals(Build.MODEL, log.getString("DeviceModel"));
        // These values come from the runtime environment, so the test only checks that they are
        // not empty.
        for (String field : new String[] {"Carrier", "CountryCode", "NetworkType"}) {
            assertFalse(field, log.getString(field).isEmpty());
        }
        // Waits until both dump files are gone from the dump dir, although only one log was
        // awaited.
        Await.until("the dumps deleted", () -> mDumpDir.list().length == 0);

        // A second initialize with another user ID must change nothing: the first user ID stays,
        // and a warning appears under the CrashSender tag.
        CrashSender.initialize(mContext, configuration("user-2"));
        assertEquals("user-1", CrashSender.getUserId());
        assertTrue(logged("CrashSender", "It has already been initialized."));
    }

    /**
     * Searches the lines ShadowLog recorded for the tag and matches by prefix, so extra text after
     * the expected message is allowed.
     */
    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void debugMetaDataTurnsOnDebugLines() throws Exception {
        // Sets com.nhn.crash.report.DEBUG in the app's manifest meta-data through the shadow
        // package manager before initialize runs.
        Bundle metaData = new Bundle();
        metaData.putBoolean("com.nhn.crash.report.DEBUG", true);
        shadowOf(mContext.getPackageManager()).getInternalMutablePackageInfo(mContext.getPackageName())
                .applicationInfo.metaData = metaData;
        dump("d.dmp", "MDMP fourth");

        CrashSender.initialize(mContext, configuration(null));
        // Passes only after the CrashLogger tag prints the success line, which needs both debug
        // lines turned on and a completed send of the dump.
        Await.until("the debug line", () -> logged("CrashLogger", "Crash log transfer succeeded."));
    }

    @Test
    public void logsCarryTheUserIdSetBeforeAndAfterInitialize() throws Exception {
        dump("c.dmp", "MDMP third");
        // A user ID set before initialize must still reach the first crash log.
        CrashSender.setUserId("before");
        assertEquals("before", CrashSender.getUserId());

        CrashSender.initialize(mContext, configuration(null));
        assertEquals("before", awaitLogs(1).get(0).getString("UserID"));

        CrashSender.setUserId("after");
        assertEquals("after", CrashSender.getUserId());
        // A log written after initialize through the sender's CrashLogger must carry the new user
        // ID; it is the second log the collector receives.
        CrashSenderState.logger().log(LogEntry.newBuilder().setLogMessage("later").build());
        assertEquals("after", awaitLogs(2).get(1).getString("UserID"));
    }
}
