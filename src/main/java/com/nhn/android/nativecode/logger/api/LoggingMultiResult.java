package com.nhn.android.nativecode.logger.api;

import android.support.annotation.NonNull;

/**
 * What the collector answered to a send that it took.
 */
public class LoggingMultiResult {
    @NonNull
    private final LoggingResult mResult;

    /**
     * Made in this package. LoggingClient makes one only after a 200 answer.
     */
    LoggingMultiResult(@NonNull LoggingResult result) {
        mResult = result;
    }

    @NonNull
    public LoggingResult getResult() {
        return mResult;
    }
}
