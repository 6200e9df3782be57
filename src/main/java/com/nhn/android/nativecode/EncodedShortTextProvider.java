/*
 * Builds an 11-character string at runtime by XOR-ing each constant with one integer token formed
 * from D.llj() and VV.I11. The cast to char keeps only the low 16 bits of each result, so the text
 * depends entirely on the token values at call time.
 */
package com.nhn.android.nativecode;

import android.support.v4.soft.D;
import android.support.v4.soft.VV;

public class EncodedShortTextProvider {

    // Decodes a string masked with a key computed at runtime.
    public String getShortText() {
        int token = D.llj() ^ VV.I11;
        return new String(
            new char[] {
                (char) (0x14EC1F95 ^ token),
                (char) (0x14EC1FDE ^ token),
                (char) (0x14EC1FDB ^ token),
                (char) (0x14EC1FCE ^ token),
                (char) (0x14EC1FDB ^ token),
                (char) (0x14EC1F95 ^ token),
                (char) (0x14EC1FDE ^ token),
                (char) (0x14EC1FDB ^ token),
                (char) (0x14EC1FCE ^ token),
                (char) (0x14EC1FDB ^ token),
                (char) (0x14EC1F95 ^ token)
            }
        );
    }
}
