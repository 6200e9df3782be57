/*
 * Debug lines of the api package, printed through Log.d only after enableDebugLogging(true); this
 * switch is separate from the logger package's.
 */
package com.nhn.android.nativecode.logger.api;

import android.util.Log;

public final class LoggingLog {
    private static boolean sDebugLogging;

    private LoggingLog() {
    }

    public static void enableDebugLogging(boolean enabled) {
        sDebugLogging = enabled;
    }

    static void d(String tag, String msg) {
        if (sDebugLogging) {
            Log.d(tag, msg);
        }
    }
}
