/*
 * Argument checks that throw IllegalArgumentException with the caller's message. notNullOrEmpty
 * rejects both null and "" through TextUtils.isEmpty.
 */
package com.nhn.android.nativecode.util;

import android.text.TextUtils;

public final class Validate {
    private Validate() {
    }

    public static void notNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void notNullOrEmpty(String string, String message) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(message);
        }
    }
}
