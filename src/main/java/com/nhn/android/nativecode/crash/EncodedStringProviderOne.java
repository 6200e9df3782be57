/*
 * Builds a 14-character string at run time: one key, taken from D.lij() and VV.jIl, is XORed with
 * each stored constant, and each result becomes one char.
 */
package com.nhn.android.nativecode.crash;

import android.support.v4.soft.D;
import android.support.v4.soft.VV;

public class EncodedStringProviderOne {
    public EncodedStringProviderOne() {

    }

    public String provideString() {
        int data[];
        data = new int[14];

        // Every element uses this one key, so a change to either source changes every character.
        int keyCode = (D.lij() ^ VV.jIl);



        data[0] =  (keyCode ^ 0x61b6d2c0);
        data[1] =  (keyCode ^ 0x61b6d2cc);
        data[2] =  (keyCode ^ 0x61b6d2ce);
        data[3] =  (keyCode ^ 0x61b6d28d);
        data[4] =  (keyCode ^ 0x61b6d2cd);
        data[5] =  (keyCode ^ 0x61b6d2cb);
        data[6] =  (keyCode ^ 0x61b6d2cd);
        data[7] =  (keyCode ^ 0x61b6d2c6);
        data[8] =  (keyCode ^ 0x61b6d2cd);
        data[9] =  (keyCode ^ 0x61b6d2d7);
        data[10] =  (keyCode ^ 0x61b6d28d);
        data[11] =  (keyCode ^ 0x61b6d2c2);
        data[12] =  (keyCode ^ 0x61b6d2d3);
        data[13] =  (keyCode ^ 0x61b6d2d3);


        char[] stringData = new char[data.length];
        for(int i=0; i<data.length; i++) {
            // The cast keeps only the low 16 bits of each XOR result.
            stringData[i] = (char) data[i];
        }

        return new String(stringData);
    }
}
