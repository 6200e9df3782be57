/*
 * Checks ApplicationInfo against Robolectric's package manager. The test edits the installed
 * PackageInfo in place to set a version name and a label. It then expects the package name, the
 * package info, the version name and the label to reflect those values.
 */
package com.nhn.android.nativecode.application;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplicationInfoTest {
    @Test
    public void describesTheRunningApp() {
        Context context = RuntimeEnvironment.getApplication();
        // This is the PackageInfo object the shadow package manager serves, so the edits below are
        // seen by later lookups.
        PackageInfo installed = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        installed.versionName = "4.5.6";
        installed.applicationInfo.nonLocalizedLabel = "Crash App";

        assertEquals(context.getPackageName(), ApplicationInfo.getPackageName(context));
        assertEquals(context.getPackageName(), ApplicationInfo.getPackageInfo(context).packageName);
        assertEquals("4.5.6", ApplicationInfo.getVersionName(context));
        assertEquals("Crash App", ApplicationInfo.getLabel(context));
    }
}
