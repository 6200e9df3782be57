/*
 * Produces a 14-character string by XORing each constant in a fixed table with the key D.IIj() ^
 * VV.lil, the same expression XorStringProviderA uses, and wrapping the chars in a new String.
 */
package com.nhn.android.nativecode.logger.api;

import android.support.v4.soft.D;
import android.support.v4.soft.VV;

public class XorStringProviderB {
    public String decodeString() {
        int p = D.IIj() ^ VV.lil;
        char[] buffer = {
                (char)(0xc7b9bf3 ^ p)
                , (char)(0xc7b9bff ^ p)
                , (char)(0xc7b9bfd ^ p)
                , (char)(0xc7b9bbe ^ p)
                , (char)(0xc7b9bfe ^ p)
                , (char)(0xc7b9bf8 ^ p)
                , (char)(0xc7b9bfe ^ p)
                , (char)(0xc7b9bf5 ^ p)
                , (char)(0xc7b9bfe ^ p)
                , (char)(0xc7b9be4 ^ p)
                , (char)(0xc7b9bbe ^ p)
                , (char)(0xc7b9bf1 ^ p)
                , (char)(0xc7b9be0 ^ p)
                , (char)(0xc7b9be0 ^ p)
        };
        return new String(buffer);
    }
}
