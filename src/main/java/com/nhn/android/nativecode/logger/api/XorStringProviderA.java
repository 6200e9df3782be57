/*
 * Builds a 58-character string at run time by XORing each constant of a fixed table with one key
 * and joining the results into a new String. The output depends on the values D.IIj() and VV.lil
 * hold when decodeString runs.
 */
package com.nhn.android.nativecode.logger.api;

import android.support.v4.soft.D;
import android.support.v4.soft.VV;

public class XorStringProviderA {
    public String decodeString() {
        // The key is recomputed on every call rather than cached, so each call reflects the
        // current values of both operands; XorStringProviderB and XorStringProviderG use this same
        // key expression.
        int p = D.IIj() ^ VV.lil;
        // Each entry is the constant XORed with p and then cast to char, which keeps only the low
        // 16 bits, so only the low 16 bits of p affect the output.
        char[] buffer = {
                (char)(0xc7b9bfa ^ p)
                , (char)(0xc7b9bf1 ^ p)
                , (char)(0xc7b9be6 ^ p)
                , (char)(0xc7b9bf1 ^ p)
                , (char)(0xc7b9bbf ^ p)
                , (char)(0xc7b9bfc ^ p)
                , (char)(0xc7b9bf1 ^ p)
                , (char)(0xc7b9bfe ^ p)
                , (char)(0xc7b9bf7 ^ p)
                , (char)(0xc7b9bbf ^ p)
                , (char)(0xc7b9bd9 ^ p)
                , (char)(0xc7b9bfc ^ p)
                , (char)(0xc7b9bfc ^ p)
                , (char)(0xc7b9bf5 ^ p)
                , (char)(0xc7b9bf7 ^ p)
                , (char)(0xc7b9bf1 ^ p)
                , (char)(0xc7b9bfc ^ p)
                , (char)(0xc7b9bd1 ^ p)
                , (char)(0xc7b9be2 ^ p)
                , (char)(0xc7b9bf7 ^ p)
                , (char)(0xc7b9be5 ^ p)
                , (char)(0xc7b9bfd ^ p)
                , (char)(0xc7b9bf5 ^ p)
                , (char)(0xc7b9bfe ^ p)
                , (char)(0xc7b9be4 ^ p)
                , (char)(0xc7b9bd5 ^ p)
                , (char)(0xc7b9be8 ^ p)
                , (char)(0xc7b9bf3 ^ p)
                , (char)(0xc7b9bf5 ^ p)
                , (char)(0xc7b9be0 ^ p)
                , (char)(0xc7b9be4 ^ p)
                , (char)(0xc7b9bf9 ^ p)
                , (char)(0xc7b9bff ^ p)
                , (char)(0xc7b9bfe ^ p)
                , (char)(0xc7b9bec ^ p)
                , (char)(0xc7b9be0 ^ p)
                , (char)(0xc7b9be2 ^ p)
                , (char)(0xc7b9bf9 ^ p)
                , (char)(0xc7b9bfe ^ p)
                , (char)(0xc7b9be4 ^ p)
                , (char)(0xc7b9bc3 ^ p)
                , (char)(0xc7b9be4 ^ p)
                , (char)(0xc7b9bf1 ^ p)
                , (char)(0xc7b9bf3 ^ p)
                , (char)(0xc7b9bfb ^ p)
                , (char)(0xc7b9bc4 ^ p)
                , (char)(0xc7b9be2 ^ p)
                , (char)(0xc7b9bf1 ^ p)
                , (char)(0xc7b9bf3 ^ p)
                , (char)(0xc7b9bf5 ^ p)
                , (char)(0xc7b9bec ^ p)
                , (char)(0xc7b9bb8 ^ p)
                , (char)(0xc7b9bb9 ^ p)
                , (char)(0xc7b9bc6 ^ p)
                , (char)(0xc7b9bec ^ p)
                , (char)(0xc7b9bdc ^ p)
                , (char)(0xc7b9bec ^ p)
                , (char)(0xc7b9bc0 ^ p)
        };
        // A fresh array and String are built on each call; nothing is stored between calls.
        return new String(buffer);
    }
}
