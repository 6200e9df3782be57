/*
 * Builds a 21-character string at run time: one key, taken from D.jj1() and VV.jli, is XORed with
 * each stored constant, and each result becomes one char of the output in array order.
 */
package com.nhn.android.nativecode.crash;

import android.support.v4.soft.D;
import android.support.v4.soft.VV;

public class EncodedStringProviderThree {
    public EncodedStringProviderThree() {

    }

    public String provideString() {
        int data[];
        data = new int[21];

        // Every element uses this one key, so the output depends entirely on what these two
        // sources return at run time.
        int keyCode = (D.jj1() ^ VV.jli);



        data[0] =  (keyCode ^ 0x72c245a5);
        data[1] =  (keyCode ^ 0x72c245aa);
        data[2] =  (keyCode ^ 0x72c245a0);
        data[3] =  (keyCode ^ 0x72c245b6);
        data[4] =  (keyCode ^ 0x72c245ab);
        data[5] =  (keyCode ^ 0x72c245ad);
        data[6] =  (keyCode ^ 0x72c245a0);
        data[7] =  (keyCode ^ 0x72c245ea);
        data[8] =  (keyCode ^ 0x72c245a5);
        data[9] =  (keyCode ^ 0x72c245b4);
        data[10] =  (keyCode ^ 0x72c245b4);
        data[11] =  (keyCode ^ 0x72c245ea);
        data[12] =  (keyCode ^ 0x72c24588);
        data[13] =  (keyCode ^ 0x72c245ab);
        data[14] =  (keyCode ^ 0x72c245a5);
        data[15] =  (keyCode ^ 0x72c245a0);
        data[16] =  (keyCode ^ 0x72c245a1);
        data[17] =  (keyCode ^ 0x72c245a0);
        data[18] =  (keyCode ^ 0x72c24585);
        data[19] =  (keyCode ^ 0x72c245b4);
        data[20] =  (keyCode ^ 0x72c245af);


        char[] stringData = new char[data.length];
        for(int i=0; i<data.length; i++) {
            // The cast to char keeps only the low 16 bits of each int, so the high bits left after
            // the XOR are dropped.
            stringData[i] = (char) data[i];
        }

        return new String(stringData);
    }
}
