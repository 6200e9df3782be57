/*
 * Static entry point over the CrashSenderCore singleton. initialize runs once: later calls log a
 * warning and return, and the flag is set only after core initialization returns, so a call that
 * throws can be retried. The user ID getter and setter delegate straight to the core.
 */
package com.nhn.android.nativecode.crash;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.nhn.android.nativecode.util.Validate;

public class CrashSender {
    private static final String TAG = "CrashSender";

    private static boolean sInitialized = false;

    private CrashSender() {
    }

    public static String getUserId() {
        return CrashSenderCore.getInstance().getUserId();
    }

    public static void initialize(@NonNull Context context, @NonNull CrashSenderConfiguration configuration) {
        if (sInitialized) {
            Log.w(TAG, "It has already been initialized.");
            return;
        }

        // The context is validated before anything is passed to the core.
        Validate.notNull(context, "context cannot be null.");

        CrashSenderCore.getInstance().initialize(context, configuration);

        sInitialized = true;
    }

    public static void setUserId(@Nullable String userId) {
        CrashSenderCore.getInstance().setUserId(userId);
    }
}
