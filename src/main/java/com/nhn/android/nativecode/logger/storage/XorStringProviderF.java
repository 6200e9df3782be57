/*
 * Produces a 3-character string from three constants XORed with the key D.lij() ^ VV.lI1, which
 * shares its D operand with XorStringProviderD.
 */
package com.nhn.android.nativecode.logger.storage;

import android.support.v4.soft.D;
import android.support.v4.soft.VV;

public class XorStringProviderF {
    public String decodeString() {
        int p = D.lij() ^ VV.lI1;
        char[] buffer = {
                (char)(0x45a4a5db ^ p)
                , (char)(0x45a4a5b4 ^ p)
                , (char)(0x45a4a5b1 ^ p)
        };
        return new String(buffer);
    }
}
