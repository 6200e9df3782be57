/*
 * Simulates an app starting after a native crash, under Robolectric. It writes a dump file under
 * nhn/native/dump/<app key> in the files dir and starts a local log collector. It then initializes
 * the crash sender with the files dir as the dump path, polls the collector for logs of that app
 * key and prints the first one.
 */
package com.nhn.android.nativecode.example;

import android.content.Context;

import com.nhn.android.nativecode.crash.CrashSender;
import com.nhn.android.nativecode.crash.CrashSenderConfiguration;
import com.nhn.android.nativecode.logger.ServiceZone;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import logcollector.LogCollector;

/**
 * Plays the app's part under Robolectric: its native side left a dump file, and at the next start
 * it initializes the crash sender, which sends the dump to the log collector stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashSenderExample {
    private static final String APP_KEY = "example-app-key";

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The files dir is the configured dump path, and the dump itself goes into the app-key
        // subdirectory made below it.
        String dumpFilePath = context.getFilesDir().getPath();
        File dumpDir = new File(dumpFilePath, "nhn/native/dump/" + APP_KEY);
        dumpDir.mkdirs();
        Files.write(new File(dumpDir, "crash.dmp").toPath(), "MDMP example minidump".getBytes("UTF-8"));

        LogCollector collector = LogCollector.start();

        CrashSender.initialize(context, new CrashSenderConfiguration.Builder()
                .setAppKey(APP_KEY)
                .setServiceZone(ServiceZone.ALPHA)
                .setProjectVersion("1.0.0")
                .setUserId("example-user")
                .setDumpFilePath(dumpFilePath)
                .build());

        List<JSONObject> logs = collector.logs(APP_KEY);
        // The send runs asynchronously, so this polls every 50 ms for at most 200 tries, about 10
        // seconds, and stops as soon as a log arrives.
        for (int i = 0; i < 200 && logs.isEmpty(); i++) {
            Thread.sleep(50);
            logs = collector.logs(APP_KEY);
        }
        System.out.println(logs.isEmpty() ? "The collector received no log." :
                "The collector received:\n" + logs.get(0).toString(2));
    }
}
