/*
 * Log severity levels; FATAL is the only one defined.
 */
package com.nhn.android.nativecode.logger;

public enum LogLevel {
    FATAL
}
