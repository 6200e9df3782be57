/*
 * Pairs the target URL with the logs of one send. The list is stored as given rather than copied,
 * so changes made to it before the send runs show up in what is posted.
 */
package com.nhn.android.nativecode.logger.api;

import android.support.annotation.NonNull;

import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * The URL and the logs of one send.
 */
public class LoggingMultiData {
    @NonNull
    private final URL mUrl;

    @NonNull
    private final List<? extends Map<String, Object>> mLogs;

    public LoggingMultiData(@NonNull URL url, @NonNull List<? extends Map<String, Object>> logs) {
        mUrl = url;
        mLogs = logs;
    }

    @NonNull
    public URL getUrl() {
        return mUrl;
    }

    @NonNull
    public List<? extends Map<String, Object>> getLogs() {
        return mLogs;
    }
}
