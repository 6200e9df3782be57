/*
 * The collector API version a logger targets; V2 is the only value.
 */
package com.nhn.android.nativecode.logger;

public enum ApiVersion {
    V2
}
