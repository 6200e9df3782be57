/*
 * Robolectric tests of AdInfo. Before initialize, both ways of asking for the advertising ID must
 * throw an Error whose message is "initialize!". After initialize, the synchronous call and the
 * listener must report the same ID. The listener must also pass on the limit-ad-tracking flag set
 * on AdvertisingIdClient; the flag is reset to false in finally so later tests start clean.
 */
package com.caldetia.etc;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AdInfoTest {
    @Test
    public void requestsNeedInitialize() {
        // Clears the static context directly, because an earlier test in the same process may have
        // set it.
        AdInfo.mContext = null;
        try {
            AdInfo.requestSyncAdvertisingId();
            fail("no error before initialize");
        } catch (Error e) {
            assertEquals("initialize!", e.getMessage());
        }
        try {
            AdInfo.requestAdvertisingId((adId, limit) -> { });
            fail("no error before initialize");
        } catch (Error e) {
            assertEquals("initialize!", e.getMessage());
        }
    }

    @Test
    public void syncAndListenerGiveTheSameId() throws Exception {
        AdInfo.initialize(RuntimeEnvironment.getApplication());
        String adId = AdInfo.requestSyncAdvertisingId();
        assertNotNull(adId);

        // The listener may run on another thread, so the result passes through a one-slot queue.
        // poll waits up to 20 seconds and returns null on timeout, which fails the comparison.
        BlockingQueue<String> ids = new ArrayBlockingQueue<>(1);
        AdInfo.requestAdvertisingId((id, limit) -> ids.add(id));
        assertEquals(adId, ids.poll(20, TimeUnit.SECONDS));
    }

    @Test
    public void listenerGetsTheLimitAdTrackingChoice() throws Exception {
        AdInfo.initialize(RuntimeEnvironment.getApplication());
        AdvertisingIdClient.setLimitAdTracking(true);
        try {
            BlockingQueue<Boolean> limits = new ArrayBlockingQueue<>(1);
            AdInfo.requestAdvertisingId((id, limit) -> limits.add(limit));
            assertEquals(Boolean.TRUE, limits.poll(20, TimeUnit.SECONDS));
        } finally {
            AdvertisingIdClient.setLimitAdTracking(false);
        }
    }
}
