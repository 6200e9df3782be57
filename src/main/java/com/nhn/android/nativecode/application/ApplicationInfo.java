/*
 * Static helpers that read the current app's package name, label, version name and package info
 * from PackageManager. Each lookup uses the Context's own package name, and a failed lookup prints
 * the stack trace and yields null instead of throwing, so callers must handle null results.
 */
package com.nhn.android.nativecode.application;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class ApplicationInfo {
    /**
     * Private so the class serves only as a holder of static methods.
     */
    private ApplicationInfo() {
    }

    @Nullable
    private static android.content.pm.ApplicationInfo getApplicationInfo(@NonNull Context context) {
        String packageName = getPackageName(context);

        android.content.pm.ApplicationInfo info = null;
        try {
            PackageManager manager = context.getPackageManager();

            // Flags of 0 request only the basic application info needed to resolve the label.
            info = manager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return info;
    }

    @Nullable
    public static PackageInfo getPackageInfo(@NonNull Context context) {
        String packageName = getPackageName(context);
        PackageInfo info = null;
        try {
            PackageManager packageManager = context.getPackageManager();

            // GET_SIGNATURES makes the returned PackageInfo include signing signatures; the
            // annotation silences the lint warning about that flag.
            @SuppressLint("PackageManagerGetSignatures")
            int generateFlag = PackageManager.GET_SIGNATURES;

            info = packageManager.getPackageInfo(packageName, generateFlag);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    @Nullable
    public static String getLabel(@NonNull Context context) {
        android.content.pm.ApplicationInfo info = getApplicationInfo(context);
        if (info == null) {
            return null;
        }

        PackageManager manager = context.getPackageManager();
        // The label comes back as a CharSequence and is cast to String here.
        return (String) manager.getApplicationLabel(info);
    }

    public static String getPackageName(@NonNull Context context) {
        return context.getPackageName();
    }

    @Nullable
    public static String getVersionName(@NonNull Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info == null) {
            return null;
        }

        // Null is returned both when the package lookup fails and when the package declares no
        // version name.
        return info.versionName;
    }
}
