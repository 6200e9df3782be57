/*
 * Builds a 54-character string at runtime by XOR-ing each constant with one integer token formed
 * from D.llj() and VV.Ill, then wrapping the resulting char array in a String. Every character
 * uses the same token, so equal constants always yield equal characters, and the cast to char
 * keeps only the low 16 bits of each XOR. The text is rebuilt on every call and is never cached.
 */
package com.nhn.android.nativecode;

import android.support.v4.soft.D;
import android.support.v4.soft.VV;

public class EncodedTextProvider {

    // Decodes a string masked with a key computed at runtime.
    public String getText() {
        // The token is computed once per call and shared by all 54 characters.
        int token = D.llj() ^ VV.Ill;
        return new String(
            new char[] {
                (char) (0xA62815E ^ token),
                (char) (0xA628155 ^ token),
                (char) (0xA628142 ^ token),
                (char) (0xA628155 ^ token),
                (char) (0xA62811B ^ token),
                (char) (0xA628158 ^ token),
                (char) (0xA628155 ^ token),
                (char) (0xA62815A ^ token),
                (char) (0xA628153 ^ token),
                (char) (0xA62811B ^ token),
                (char) (0xA628167 ^ token),
                (char) (0xA628140 ^ token),
                (char) (0xA628146 ^ token),
                (char) (0xA62815D ^ token),
                (char) (0xA62815A ^ token),
                (char) (0xA628153 ^ token),
                (char) (0xA628148 ^ token),
                (char) (0xA628147 ^ token),
                (char) (0xA628140 ^ token),
                (char) (0xA628155 ^ token),
                (char) (0xA628146 ^ token),
                (char) (0xA628140 ^ token),
                (char) (0xA628147 ^ token),
                (char) (0xA628163 ^ token),
                (char) (0xA62815D ^ token),
                (char) (0xA628140 ^ token),
                (char) (0xA62815C ^ token),
                (char) (0xA628148 ^ token),
                (char) (0xA62811C ^ token),
                (char) (0xA628178 ^ token),
                (char) (0xA62815E ^ token),
                (char) (0xA628155 ^ token),
                (char) (0xA628142 ^ token),
                (char) (0xA628155 ^ token),
                (char) (0xA62811B ^ token),
                (char) (0xA628158 ^ token),
                (char) (0xA628155 ^ token),
                (char) (0xA62815A ^ token),
                (char) (0xA628153 ^ token),
                (char) (0xA62811B ^ token),
                (char) (0xA628167 ^ token),
                (char) (0xA628140 ^ token),
                (char) (0xA628146 ^ token),
                (char) (0xA62815D ^ token),
                (char) (0xA62815A ^ token),
                (char) (0xA628153 ^ token),
                (char) (0xA62810F ^ token),
                (char) (0xA62811D ^ token),
                (char) (0xA62816E ^ token),
                (char) (0xA628148 ^ token),
                (char) (0xA628178 ^ token),
                (char) (0xA628178 ^ token),
                (char) (0xA628148 ^ token),
                (char) (0xA628164 ^ token)
            }
        );
    }
}
