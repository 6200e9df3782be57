/*
 * Produces a 7-character string by XORing each constant with the key D.lij() ^ VV.l1i, computed
 * anew per call, and keeping the low 16 bits of each result as a char.
 */
package com.nhn.android.nativecode.logger.api;

import android.support.v4.soft.D;
import android.support.v4.soft.VV;

public class XorStringProviderD {
    public String decodeString() {
        int p = D.lij() ^ VV.l1i;
        char[] buffer = {
                (char)(0x61eeb08c ^ p)
                , (char)(0x61eeb090 ^ p)
                , (char)(0x61eeb08b ^ p)
                , (char)(0x61eeb090 ^ p)
                , (char)(0x61eeb089 ^ p)
                , (char)(0x61eeb090 ^ p)
                , (char)(0x61eeb08f ^ p)
        };
        return new String(buffer);
    }
}
