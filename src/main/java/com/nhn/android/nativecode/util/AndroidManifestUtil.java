package com.nhn.android.nativecode.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AndroidManifestUtil {
    private AndroidManifestUtil() {
    }

    /**
     * The boolean meta-data of that name in the app's manifest, or the default when it has none.
     */
    public static boolean getBoolean(Context context, String name, boolean defaultValue) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the app declares none. A value of another type also gives the
            // default, because Bundle.getBoolean returns the default on a type mismatch.
            return info.metaData != null ? info.metaData.getBoolean(name, defaultValue) : defaultValue;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package not being found also gives the default, so callers never see
            // the exception.
            return defaultValue;
        }
    }
}
