/*
 * Gates the library's log lines. setLogLevel stores a minimum android.util.Log priority, and each
 * helper forwards to Log.println only when its priority is at or above that minimum.
 */
package com.nhn.android.nativecode;

import android.util.Log;

/**
 * The library's log: lines below the set level (android.util.Log priorities) are dropped.
 */
public final class NhnLog {
    /**
     * Defaults to INFO, so lines from d() are dropped until the level is set to DEBUG or lower.
     */
    private static int sLogLevel = Log.INFO;

    private NhnLog() {
    }

    public static void setLogLevel(int logLevel) {
        sLogLevel = logLevel;
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    private static void print(int priority, String tag, String msg) {
        if (priority >= sLogLevel) {
            Log.println(priority, tag, msg);
        }
    }
}
