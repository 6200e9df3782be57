/*
 * Converts a LogData into the map of extra fields attached to each native crash log. Every call
 * adds device ID, platform, launch ID and SDK version taken from the CrashSenderCore singleton,
 * which must already hold an application context. Only when the log type is "CRASH", compared
 * without case, it also adds device model, carrier, country code and network type, and any of
 * these left empty becomes "unknown".
 */
package com.nhn.android.nativecode.crash;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.nhn.android.nativecode.logger.LogData;
import com.nhn.android.nativecode.logger.adapter.LogDataAdapter;
import com.nhn.android.nativecode.network.NetworkManager;
import com.nhn.android.nativecode.util.DeviceInfo;
import com.nhn.android.nativecode.util.LocaleUtil;
import com.nhn.android.nativecode.util.TelephonyInfo;

import java.util.HashMap;
import java.util.Map;

class CrashLogDataAdapter implements LogDataAdapter {
    @Override
    public Map<String, Object> getData(@NonNull LogData logData) {
        Context context = CrashSenderCore.getInstance().getApplicationContext();

        Map<String, Object> data = new HashMap<>();
        data.put("DeviceID", CrashSenderCore.getInstance().getDeviceId(context));
        data.put("Platform", DeviceInfo.getOsName() + " " + DeviceInfo.getOsVersion() + " (NDK)");

        data.put("launchedID", CrashSenderCore.getInstance().getInitializeId());
        data.put("SdkVersion", CrashSenderCore.getSdkVersion());

        if ("CRASH".equalsIgnoreCase(logData.getLogType())) {
            String simNetworkOperatorName = TelephonyInfo.getNetworkOperatorName(context);
            String simCountryIso = TelephonyInfo.getSimCountryIso(context);
            if (TextUtils.isEmpty(simCountryIso)) {
                // Empty SIM country falls back to the locale's country before defaulting.
                simCountryIso = LocaleUtil.getCountry();
            }

            String networkType;
            // Only mobile and Wi-Fi connections are named; any other type value gives null, which
            // becomes "unknown" below.
            switch (NetworkManager.getType(context)) {
                case ConnectivityManager.TYPE_MOBILE:
                    networkType = "Cellular";
                    break;

                case ConnectivityManager.TYPE_WIFI:
                    networkType = "Wi-Fi";
                    break;

                default:
                    networkType = null;
                    break;
            }

            data.put("DeviceModel", DeviceInfo.getDeviceModel());
            data.put("Carrier", TextUtils.isEmpty(simNetworkOperatorName) ? "unknown" : simNetworkOperatorName);
            // Country codes are upper-cased, so a SIM ISO of "kr" is stored as "KR".
            data.put("CountryCode", TextUtils.isEmpty(simCountryIso) ? "unknown" : simCountryIso.toUpperCase());
            data.put("NetworkType", TextUtils.isEmpty(networkType) ? "unknown" : networkType);
        }

        return data;
    }
}
