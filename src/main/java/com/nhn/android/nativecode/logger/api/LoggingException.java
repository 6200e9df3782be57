/*
 * Carries the LoggingResult of a failed send. Its text is also the exception message: code 500
 * with body "busy" gives "500 busy".
 */
package com.nhn.android.nativecode.logger.api;

import android.support.annotation.NonNull;

public class LoggingException extends Exception {
    private static final long serialVersionUID = 1L;

    @NonNull
    private final LoggingResult mResult;

    public LoggingException(@NonNull LoggingResult result) {
        super(result.toString());
        mResult = result;
    }

    @NonNull
    public LoggingResult getResult() {
        return mResult;
    }
}
