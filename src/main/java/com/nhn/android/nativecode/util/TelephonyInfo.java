/*
 * Reads the network operator name and the SIM country ISO from the TelephonyManager of the given
 * Context. Both values are returned exactly as the system reports them, with no defaults applied.
 */
package com.nhn.android.nativecode.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class TelephonyInfo {
    private TelephonyInfo() {
    }

    public static String getNetworkOperatorName(Context context) {
        return getTelephonyManager(context).getNetworkOperatorName();
    }

    public static String getSimCountryIso(Context context) {
        return getTelephonyManager(context).getSimCountryIso();
    }

    private static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
