/*
 * The collector environment a logger sends to: ALPHA or REAL.
 */
package com.nhn.android.nativecode.logger;

public enum ServiceZone {
    ALPHA,
    REAL
}
