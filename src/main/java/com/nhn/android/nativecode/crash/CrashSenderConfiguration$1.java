package com.nhn.android.nativecode.crash;

class CrashSenderConfiguration$1 {
    public static void doNothing() {
    }
}
