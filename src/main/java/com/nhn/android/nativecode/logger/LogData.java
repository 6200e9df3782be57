package com.nhn.android.nativecode.logger;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields of one log, by name. Serializable, so that logs that could not be sent can be kept
 * on disk.
 */
public class LogData extends HashMap<String, Object> {
    /**
     * A fixed serialVersionUID keeps logs kept by an earlier build readable, as long as the class
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    public LogData(@NonNull Map<String, Object> data) {
        super(data);
    }

    @Nullable
    public String getLogType() {
        // Null when there is no "logType". A non-String value throws ClassCastException.
        return (String) get("logType");
    }
}
