/*
 * Builds a 2-character string by XORing a key from D.IIj() and VV.lli with each stored constant
 * and casting each result to char.
 */
package com.nhn.android.nativecode.crash;

import android.support.v4.soft.D;
import android.support.v4.soft.VV;

public class EncodedStringProviderTwo {
    public EncodedStringProviderTwo() {

    }

    public String provideString() {
        int data[];
        data = new int[2];

        int keyCode = (D.IIj() ^ VV.lli);



        data[0] =  (keyCode ^ 0x5679c1a1);
        data[1] =  (keyCode ^ 0x5679c1aa);


        char[] stringData = new char[data.length];
        for(int i=0; i<data.length; i++) {
            // The cast keeps only the low 16 bits of each value.
            stringData[i] = (char) data[i];
        }

        return new String(stringData);
    }
}
