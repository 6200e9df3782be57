package com.nhn.android.nativecode.logger.api;

import android.support.annotation.Nullable;

/**
 * The outcome of a send: the HTTP status code (-1 when no answer came) and the collector's answer
 * or the failure's message.
 */
public class LoggingResult {
    private final int mCode;

    @Nullable
    private final String mMessage;

    public LoggingResult(int code, @Nullable String message) {
        mCode = code;
        mMessage = message;
    }

    public int getCode() {
        return mCode;
    }

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    @Override
    public String toString() {
        // For example "200 ok", or "-1 java.net.ConnectException: ...". A null message prints as
        // "null".
        return mCode + " " + mMessage;
    }
}
