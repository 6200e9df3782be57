/*
 * Sends native crash dumps to a log service through a CoreLogger. The constructor configures the
 * CoreLogger (API V2, service zone, app key, project version defaulting to "0.0.0" when empty),
 * attaches a listener that only writes diagnostic logs and a CrashLogDataAdapter that adds device
 * fields, and then queues one job on a single-thread executor. That job reads the dump files
 * stored for the app key, turns the first one into a FATAL "CRASH" entry via sendDumpFile and log,
 * and deletes the files it read. start forwards to the CoreLogger, and the user ID can change at
 * any time and is attached to later entries.
 */
package com.nhn.android.nativecode.crash;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.nhn.android.nativecode.NhnLog;
import com.nhn.android.nativecode.dump.DumpFile;
import com.nhn.android.nativecode.dump.DumpFileStorage;
import com.nhn.android.nativecode.dump.DumpStorage;
import com.nhn.android.nativecode.logger.ApiVersion;
import com.nhn.android.nativecode.logger.CoreLogger;
import com.nhn.android.nativecode.logger.LogData;
import com.nhn.android.nativecode.logger.LogLevel;
import com.nhn.android.nativecode.logger.ServiceZone;
import com.nhn.android.nativecode.logger.filter.LogFilter;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrashLogger implements Logger {
    private static final String TAG = "CrashLogger";

    private static final String USER_FIELDS = "_userFields";
    private static final String CRASH_STYLE = "android-cpp";
    private static final String CRASH_SYMBOL = "breakpad";
    private static final String STORAGE_PATH_FORMAT = "%1$s/nhn/native/dump/%2$s";

    private static final ApiVersion API_VERSION = ApiVersion.V2;

    @NonNull
    private final CoreLogger mCoreLogger;

    @NonNull
    private final Map<String, DumpStorage> mStorageMap;

    @NonNull
    private final ExecutorService mExecutorService;

    @Nullable
    private String mUserId;

    CrashLogger(@NonNull Context context, @NonNull LoggerConfiguration configuration, @NonNull String dumpFilePath) throws MalformedURLException {
        ServiceZone serviceZone = configuration.getServiceZone();
        String appKey = configuration.getAppKey();
        String projectVersion = configuration.getProjectVersion();
        mUserId = configuration.getUserId();

        // An empty or null project version is sent as "0.0.0".
        mCoreLogger = new CoreLogger(context, API_VERSION, serviceZone, appKey, TextUtils.isEmpty(projectVersion) ? "0.0.0" : projectVersion);
        mCoreLogger.setListener(new CoreLogger.LoggerListener() {
            @Override
            public void onError(@NonNull LogData logData, @NonNull Exception exception) {
                NhnLog.e(TAG, "An error occurred in the crash log transfer." + "\n" +
                    "exception: " + exception.toString() + "\n" +
                    "logData: " + logData.toString());
            }

            @Override
            public void onFilter(@NonNull LogData logData, @NonNull LogFilter logFilter) {
                NhnLog.d(TAG, "Crash log transfer failed." + "\n" +
                    "logData: " + logData.toString());
            }

            @Override
            public void onSave(@NonNull LogData logData) {
                NhnLog.d(TAG, "Crash log has been saved." + "\n" +
                    "logData: " + logData.toString());
            }

            @Override
            public void onSuccess(@NonNull LogData logData) {
                NhnLog.d(TAG, "Crash log transfer succeeded." + "\n" +
                    "logData: " + logData.toString());
            }
        });
        mCoreLogger.setDataAdapter(new CrashLogDataAdapter());

        // The map and executor must be assigned before sendCrashLogAsync runs below, since that
        // call uses both.
        mStorageMap = new ConcurrentHashMap<>();
        mExecutorService = Executors.newSingleThreadExecutor();

        // Runs during construction, so stored dumps are picked up as soon as a logger is created.
        sendCrashLogAsync(appKey, dumpFilePath);
    }

    /**
     * Builds the path from the two arguments, so dumpFilePath "/data/files" and appKey "abc" give
     * "/data/files/nhn/native/dump/abc". Storage is cached by app key alone, so a later call with
     * the same key but a different path returns the first storage. Synchronized so the check and
     * the put cannot interleave between threads.
     */
    private synchronized DumpStorage getStorage(@NonNull String appKey, @NonNull String dumpFilePath) {
        String storagePath = String.format(STORAGE_PATH_FORMAT, dumpFilePath, appKey);
        if (!mStorageMap.containsKey(appKey)) {
            mStorageMap.put(appKey, new DumpFileStorage(storagePath));
        }

        return mStorageMap.get(appKey);
    }

    @WorkerThread
    private void sendCrashLogAsync(@NonNull final String appKey, @NonNull final String dumpFilePath) {
        // The single-thread executor runs queued jobs one at a time, in order, off the caller's
        // thread.
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                DumpStorage storage = getStorage(appKey, dumpFilePath);
                if (storage != null) {
                    List<DumpFile> dumpFiles = storage.read();
                    if (!dumpFiles.isEmpty()) {
                        // Only the first file read is sent; delete then receives the whole list
                        // that was read.
                        DumpFile dumpFile = dumpFiles.get(0);
                        sendDumpFile(dumpFile);

                        storage.delete(dumpFiles);
                    }
                }
            }
        });
    }

    private void sendDumpFile(@NonNull DumpFile dumpFile) {
        String dmpData = dumpFile.getContents();
        // Dumps with null or empty contents are skipped and no entry is logged.
        if (dmpData != null && !dmpData.isEmpty()) {
            Map<String, Object> userFields = new HashMap<>();
            userFields.put("CrashStyle", CRASH_STYLE);
            userFields.put("SymMethod", CRASH_SYMBOL);
            userFields.put("dmpData", dmpData);

            // A new random transaction ID is created for each dump sent.
            String transactionId = UUID.randomUUID().toString();
            LogEntry entry = LogEntry.newBuilder()
                .setLogType("CRASH")
                .setLogLevel(LogLevel.FATAL)
                .setLogMessage("NATIVE CRASH")
                .setUserFields(userFields)
                .setTransactionId(transactionId)
                .build();

            log(entry);
        }
    }

    @Override
    @Nullable
    public String getUserId() {
        return mUserId;
    }

    @Override
    public void log(@NonNull LogEntry entry) {
        LogData logData = new LogData(entry.getAllData());
        // UserID is added only when the current user ID is non-empty.
        if (!TextUtils.isEmpty(mUserId)) {
            logData.put("UserID", mUserId);
        }

        // User fields are nested under one "_userFields" key rather than merged with the top-level
        // data.
        logData.put(USER_FIELDS, entry.getUserFields());

        mCoreLogger.log(logData);
    }

    @Override
    public void setUserId(@Nullable String userId) {
        mUserId = userId;
    }

    void start() {
        mCoreLogger.start();
    }

    public static int getBuildCode(){
        return 15454714;
    }
}
