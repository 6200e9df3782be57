/*
 * Produces a 3-character string by XORing three constants with the key D.j1I() ^ VV.Il1 and
 * casting each result to char.
 */
package com.nhn.android.nativecode.logger.api;

import android.support.v4.soft.D;
import android.support.v4.soft.VV;

public class XorStringProviderE {
    public String decodeString() {
        int p = D.j1I() ^ VV.Il1;
        char[] buffer = {
                (char)(0x7c82d3e2 ^ p)
                , (char)(0x7c82d3e3 ^ p)
                , (char)(0x7c82d3fe ^ p)
        };
        return new String(buffer);
    }
}
