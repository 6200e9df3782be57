/*
 * Prepares each log and sends it. Adapter fields, the app key as projectName, the project version
 * and the flattened user fields are added first, and then the log passes the registered filters.
 * The log is then posted asynchronously through the shared LoggingService. If a fresh log fails to
 * send, it is saved to LogStorage; if a resend of a kept file fails, that file stays on disk.
 * start() drains the files the storage found when it was made, resending each one and deleting it
 * once it is sent. The listener is told of every filter, success, error and save.
 */
package com.nhn.android.nativecode.logger;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.nhn.android.nativecode.logger.adapter.LogDataAdapter;
import com.nhn.android.nativecode.logger.api.LoggingException;
import com.nhn.android.nativecode.logger.api.LoggingMultiData;
import com.nhn.android.nativecode.logger.api.LoggingMultiResult;
import com.nhn.android.nativecode.logger.api.LoggingResult;
import com.nhn.android.nativecode.logger.api.LoggingService;
import com.nhn.android.nativecode.logger.api.LoggingUrl;
import com.nhn.android.nativecode.logger.filter.LogFilter;
import com.nhn.android.nativecode.logger.storage.LogStorage;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends the logs of one app key to the log collector. A log that could not be sent is kept on
 * disk, and start() sends again what was kept before.
 */
public class CoreLogger {
    private static final String TAG = "CoreLogger";

    private static final String USER_FIELDS = "_userFields";

    @NonNull
    private final URL mUrl;

    @NonNull
    private final String mAppKey;

    @NonNull
    private final String mProjectVersion;

    @NonNull
    private final LogStorage mStorage;

    /**
     * The list is copy-on-write, so addFilter on one thread cannot disturb a log() that is
     * iterating on another. Filters run in the order they were added.
     */
    @NonNull
    private final List<LogFilter> mFilters = new CopyOnWriteArrayList<>();

    @Nullable
    private LoggerListener mListener;

    @Nullable
    private LogDataAdapter mDataAdapter;

    public CoreLogger(@NonNull Context context, @NonNull ApiVersion apiVersion, @NonNull ServiceZone serviceZone,
                      @NonNull String appKey, @NonNull String projectVersion) throws MalformedURLException {
        mUrl = LoggingUrl.getUrl(apiVersion, serviceZone);
        mAppKey = appKey;
        mProjectVersion = projectVersion;
        mStorage = new LogStorage(context, appKey);
    }

    public void addFilter(@NonNull LogFilter logFilter) {
        mFilters.add(logFilter);
    }

    public void setDataAdapter(@Nullable LogDataAdapter dataAdapter) {
        mDataAdapter = dataAdapter;
    }

    public void setListener(@Nullable LoggerListener listener) {
        mListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void log(@NonNull LogData logData) {
        if (mDataAdapter != null) {
            logData.putAll(mDataAdapter.getData(logData));
        }
        logData.put("projectName", mAppKey);
        logData.put("projectVersion", mProjectVersion);

        // The nested map is removed and its entries are copied to the top level, so the
        // _userFields key itself never reaches the collector.
        Map<String, Object> userFields = (Map<String, Object>) logData.remove(USER_FIELDS);
        if (userFields != null) {
            logData.putAll(userFields);
        }

        // The first enabled filter that answers DENY ends the call: the listener gets onFilter,
        // and the log is neither sent nor saved. Disabled filters are skipped.
        for (LogFilter filter : mFilters) {
            if (filter.isEnabled() && filter.filter(logData) == LogFilter.DENY) {
                LoggerLog.d(TAG, "Filtered by " + filter.getName());
                if (mListener != null) {
                    mListener.onFilter(logData, filter);
                }
                return;
            }
        }

        // No kept file is passed here, so if this fresh log fails to send it is saved to storage.
        send(Collections.singletonList(logData), null);
    }

    /**
     * Sends again the logs that earlier failures kept, and removes each file once it is sent.
     */
    public void start() {
        File keptFile;
        // pollKeptFile removes each file from the queue, so a file whose resend fails is not
        // offered again by another start() on this logger. Sends are asynchronous, so this loop
        // only queues them.
        while ((keptFile = mStorage.pollKeptFile()) != null) {
            try {
                send(LogStorage.readLogs(keptFile), keptFile);
            } catch (IOException | ClassNotFoundException e) {
                LoggerLog.d(TAG, "Cannot read the kept logs of " + keptFile + ": " + e);
            }
        }
    }

    /**
     * Logs read from a kept file stay in it when they fail again; others are saved.
     */
    private void send(@NonNull final List<LogData> logs, @Nullable final File keptFile) {
        LoggingService.getInstance().writeAsync(new LoggingMultiData(mUrl, logs), new LoggingService.LoggingMultiListener() {
            @Override
            public void onLoggingSuccess(@NonNull LoggingMultiData loggingMultiData, @NonNull LoggingMultiResult loggingMultiResult) {
                LoggerLog.d(TAG, "Sent " + logs.size() + " log(s) to " + mUrl);
                // All logs of a kept file go out in this one send, so a single success is enough
                // to delete the file.
                if (keptFile != null) {
                    keptFile.delete();
                }

                for (LogData logData : logs) {
                    if (mListener != null) {
                        mListener.onSuccess(logData);
                    }
                }
            }

            @Override
            public void onLoggingFail(@NonNull LoggingResult loggingResult) {
                LoggerLog.d(TAG, "Failed to send " + logs.size() + " log(s) to " + mUrl + ": " + loggingResult);
                // Every log in the batch gets onError. Only fresh logs are saved, each appended to
                // the storage's own file. If the save fails, the failure is only logged and the
                // listener gets no onSave.
                for (LogData logData : logs) {
                    if (mListener != null) {
                        mListener.onError(logData, new LoggingException(loggingResult));
                    }

                    if (keptFile == null) {
                        try {
                            mStorage.save(logData);
                            if (mListener != null) {
                                mListener.onSave(logData);
                            }
                        } catch (IOException e) {
                            LoggerLog.d(TAG, "Cannot keep the log: " + e);
                        }
                    }
                }
            }
        });
    }

    public interface LoggerListener {
        void onError(@NonNull LogData logData, @NonNull Exception exception);

        void onFilter(@NonNull LogData logData, @NonNull LogFilter logFilter);

        void onSave(@NonNull LogData logData);

        void onSuccess(@NonNull LogData logData);
    }
}
