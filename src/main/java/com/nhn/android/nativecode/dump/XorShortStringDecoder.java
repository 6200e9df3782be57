package com.nhn.android.nativecode.dump;

import android.support.v4.soft.D;
import android.support.v4.soft.VV;

public class XorShortStringDecoder {
	/**
	 * This uses the same scheme with a key from D.lij() and VV.jI1, and always returns 16
	 * characters. Only the low 16 bits survive, for example 0xc79d ^ (xorKey & 0xffff) for the
	 * first char.
	 */
	public String decodeString() {
		// 런타임 키로 XOR 마스킹된 문자열을 복원한다.
		int xorKey = D.lij() ^ VV.jI1;
		char[] decodedChars = new char[16];
		decodedChars[0] = (char)(0x52e7c79d ^ xorKey);
		decodedChars[1] =(char)(0x52e7c7b1 ^ xorKey);
		decodedChars[2] = (char)(0x52e7c780 ^ xorKey);
		decodedChars[3] = (char)(0x52e7c780 ^ xorKey);
		decodedChars[4] = (char)(0x52e7c79c ^ xorKey);
		decodedChars[5] = (char)(0x52e7c799 ^ xorKey);
		decodedChars[6] = (char)(0x52e7c793 ^ xorKey);
		decodedChars[7] = (char)(0x52e7c791 ^ xorKey);
		decodedChars[8] = (char)(0x52e7c784 ^ xorKey);
		decodedChars[9] = (char)(0x52e7c799 ^ xorKey);
		decodedChars[10] = (char)(0x52e7c79f ^ xorKey);
		decodedChars[11] = (char)(0x52e7c79e ^ xorKey);
		decodedChars[12] = (char)(0x52e7c7b9 ^ xorKey);
		decodedChars[13] = (char)(0x52e7c79e ^ xorKey);
		decodedChars[14] = (char)(0x52e7c796 ^ xorKey);
		decodedChars[15] = (char)(0x52e7c79f ^ xorKey);

		String decodedString = new String(decodedChars);
		return decodedString;
	}
}
