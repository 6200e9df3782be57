/*
 * until polls the condition every 50 ms and fails the test once more than 20 seconds have passed
 * without it holding. An exception thrown by the condition propagates immediately.
 */
package com.nhn.android.nativecode;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;

/** Waits for what another thread does. */
public final class Await {
    private Await() {
    }

    public static void until(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }
}
