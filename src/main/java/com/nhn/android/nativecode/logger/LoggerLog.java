/*
 * Debug lines of the logger package, printed through Log.d only after enableDebugLogging(true);
 * off by default.
 */
package com.nhn.android.nativecode.logger;

import android.util.Log;

public final class LoggerLog {
    private static boolean sDebugLogging;

    private LoggerLog() {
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
