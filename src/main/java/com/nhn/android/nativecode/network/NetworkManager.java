/*
 * Looks up the connectivity service through the given Context and asks it for the active network;
 * getType keeps no state.
 */
package com.nhn.android.nativecode.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkManager {
    private NetworkManager() {
    }

    /**
     * The active network's ConnectivityManager type (0 mobile, 1 Wi-Fi), -1 when there is none.
     */
    public static int getType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, which is what the -1 branch
        // handles.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null ? info.getType() : -1;
    }
}
