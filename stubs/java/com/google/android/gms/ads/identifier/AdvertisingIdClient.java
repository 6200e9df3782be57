/*
 * Stand-in for the ad service's advertising-id client, which can't be had here: the id is one
 * random UUID made once per process. Ad tracking is not limited, as on a new device, until a test
 * calls setLimitAdTracking.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

public final class AdvertisingIdClient {
    private static final Info INFO = new Info(UUID.randomUUID().toString());

    private static volatile boolean sLimitAdTracking;

    private AdvertisingIdClient() {
    }

    /**
     * Never throws, unlike the real client, which throws on the main thread.
     */
    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        return INFO;
    }

    public static void setLimitAdTracking(boolean limitAdTracking) {
        sLimitAdTracking = limitAdTracking;
    }

    public static final class Info {
        private final String mId;

        Info(String id) {
            mId = id;
        }

        public String getId() {
            return mId;
        }

        public boolean isLimitAdTrackingEnabled() {
            return sLimitAdTracking;
        }
    }
}
