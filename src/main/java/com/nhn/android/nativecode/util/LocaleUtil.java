/*
 * Gives the country code of the default locale, which can be empty.
 */
package com.nhn.android.nativecode.util;

import java.util.Locale;

public final class LocaleUtil {
    private LocaleUtil() {
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }
}
