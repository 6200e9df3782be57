/*
 * Produces a 4-character string by XORing a fixed table with the key D.llj() ^ VV.lli, recomputed
 * on each call; the char cast keeps the low 16 bits.
 */
package com.nhn.android.nativecode.logger.api;

import android.support.v4.soft.D;
import android.support.v4.soft.VV;

public class XorStringProviderC {
    public String decodeString() {
        int p = D.llj() ^ VV.lli;
        char[] buffer = {
                (char)(0x1dd437f9 ^ p)
                , (char)(0x1dd437fe ^ p)
                , (char)(0x1dd437f6 ^ p)
                , (char)(0x1dd437ff ^ p)
        };
        return new String(buffer);
    }
}
