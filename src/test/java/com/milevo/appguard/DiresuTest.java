/*
 * Calls each Diresu entry point with fixed inputs and checks that, for these inputs, the four int
 * results sum to zero.
 */
package com.milevo.appguard;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DiresuTest {
    @Test
    public void scansRunThroughTheNativeLibrary() {
        Diresu.scanBytes(new byte[] {1, 2, 3});
        Diresu.checkPaths("base.apk", "split.apk", true, false);
        Diresu.scanPath("/data/app");
        Diresu.checkCode(7);

        assertEquals(0, Diresu.ed(new byte[0]) + Diresu.cb("a", "b", false, true) + Diresu.su("c") + Diresu.bp(1));
    }
}
