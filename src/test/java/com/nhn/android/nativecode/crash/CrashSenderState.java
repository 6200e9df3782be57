/*
 * Works through reflection on private fields. reset clears CrashSender's initialized flag and the
 * listed fields of the CrashSenderCore singleton, so each test can initialize again. logger
 * returns the singleton's current CrashLogger, which is null before initialization.
 */
package com.nhn.android.nativecode.crash;

import java.lang.reflect.Field;

/** Puts the process-wide crash sender state back to that of a new process. */
final class CrashSenderState {
    private CrashSenderState() {
    }

    static void reset() throws Exception {
        set(CrashSender.class, null, "sInitialized", false);
        // The names must match the CrashSenderCore fields exactly; for a renamed field,
        // getDeclaredField throws NoSuchFieldException and the setup fails.
        for (String name : new String[] {"mSecurePreferences", "mApplicationContext", "mUserId", "mCrashLogger", "mDeviceId"}) {
            set(CrashSenderCore.class, CrashSenderCore.getInstance(), name, null);
        }
    }

    static CrashLogger logger() throws Exception {
        Field field = CrashSenderCore.class.getDeclaredField("mCrashLogger");
        field.setAccessible(true);
        return (CrashLogger) field.get(CrashSenderCore.getInstance());
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
