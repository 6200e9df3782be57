package com.nhn.android.nativecode.logger.adapter;

import android.support.annotation.NonNull;

import com.nhn.android.nativecode.logger.LogData;

import java.util.Map;

/**
 * Gives the fields that the logger adds to each log.
 */
public interface LogDataAdapter {
    /**
     * Called for each log before the logger's own fields. Those fields and user fields replace
     * what this returns. Returning null makes putAll throw NullPointerException.
     */
    Map<String, Object> getData(@NonNull LogData logData);
}
