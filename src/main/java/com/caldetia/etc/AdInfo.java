/*
 * Fetches the device's advertising ID through Google Play services, either synchronously or on a
 * background thread that reports through a callback. All state is static and shared: initialize
 * must store a Context before either request method is called, and a single listener slot holds
 * the callback. requestAdvertisingId stores the listener and then starts AdvertisingPolicyProcess,
 * which reads the ID and the limit-ad-tracking flag and calls the listener on that worker thread.
 */
package com.caldetia.etc;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdInfo {

    protected interface IOnLoadAdvertisingPolicy {
        void onComplete(String adId, boolean limit);
    }

    static Context mContext = null;
    static IOnLoadAdvertisingPolicy mListener = null;

    protected static void initialize(final Context context) {
        mContext = context;
    }

    protected static void requestAdvertisingId(final IOnLoadAdvertisingPolicy advertisingPolicy) {
        // Without a stored Context the request cannot reach Play services, so it fails fast with
        // an Error rather than starting the thread.
        if (mContext == null) {
            throw new Error("initialize!");
        }
        // The listener is stored before the thread starts because the thread reads mListener only
        // when it finishes, so a later call can replace the callback this request reports to.
        setOnLoadAdvertisingPolicy(advertisingPolicy);
        new AdvertisingPolicyProcess().start();
    }

    protected static String requestSyncAdvertisingId() {
        String result = null;
        if (mContext == null) {
            throw new Error("initialize!");
        }

        AdvertisingIdClient.Info adInfo = null;
        // Every exception is swallowed, so any failure returns null, unlike the async path, which
        // reports an error code.
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
        }  catch (Exception e){

        }

        if (adInfo != null) {
            result = adInfo.getId();
        }

        return result;
    }

    protected static void setOnLoadAdvertisingPolicy(final IOnLoadAdvertisingPolicy advertisingPolicy) {
        // Only one listener is kept; each call replaces whatever was stored before.
        if (mListener != advertisingPolicy) {
            mListener = null;
        }

        mListener = advertisingPolicy;
    }

    public static boolean isTrackingAllowed(int code){
        return false;
    }

    static int getFlagCode(boolean flag) {
        return 617672;
    }

    static int getVersionCode() {
        return 13721568;
    }

    private static class AdvertisingPolicyProcess extends Thread {

        @Override
        public void run() {
            String adid = null;
            String msg = null;
            AdvertisingIdClient.Info adInfo = null;

            try {
                // Only the three checked exceptions are caught; any unchecked exception ends the
                // thread without calling the listener.
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
            }  catch (IOException e){
                msg = "(0001)";
            } catch (GooglePlayServicesRepairableException e) {
                msg = "(0002)";
            } catch (GooglePlayServicesNotAvailableException e) {
                msg = "(0003)";
            }

            if (adInfo != null) {
                adid = adInfo.getId();
            } else {
                // When lookup fails, msg names the failure, for example "AdIdIsNull(0002)"; if
                // info is null with no exception, the null msg concatenates as "AdIdIsNullnull".
                adid = "AdIdIsNull"+msg;
            }

            // Limit-ad-tracking is reported as false whenever no info was obtained.
            boolean isLAT = adInfo != null && adInfo.isLimitAdTrackingEnabled();


            if (mListener != null) {
                mListener.onComplete(adid, isLAT);
            }
        }
    }
}
