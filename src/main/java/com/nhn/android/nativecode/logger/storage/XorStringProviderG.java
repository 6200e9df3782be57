/*
 * Builds a 56-character string on each call by XORing every constant in a fixed table with one key
 * and joining the low 16 bits of each result as chars into a new String. It uses the same key
 * expression as XorStringProviderA, and its table matches that one at the start and end but
 * differs in the middle, so the two results differ in length and content.
 */
package com.nhn.android.nativecode.logger.storage;

import android.support.v4.soft.D;
import android.support.v4.soft.VV;

public class XorStringProviderG {
    public String decodeString() {
        // Computed on every call, so the result follows whatever D.IIj() and VV.lil give at that
        // moment; nothing is cached.
        int p = D.IIj() ^ VV.lil;
        // The XOR runs inside the parentheses first, then the cast to char drops the upper 16 bits
        // of each result.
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
                , (char)(0xc7b9bf3 ^ p)
                , (char)(0xc7b9bf3 ^ p)
                , (char)(0xc7b9bf5 ^ p)
                , (char)(0xc7b9be3 ^ p)
                , (char)(0xc7b9be3 ^ p)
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
        // Returns a new String each time; the backing array is not kept.
        return new String(buffer);
    }
}
