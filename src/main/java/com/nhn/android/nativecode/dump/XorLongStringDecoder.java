package com.nhn.android.nativecode.dump;

import android.support.v4.soft.D;
import android.support.v4.soft.VV;

public class XorLongStringDecoder {
	/**
	 * Each char is a constant XORed with a key computed at call time from D.IIj() and VV.ijj. The
	 * result is always 71 characters long, but its text depends on that runtime key. Changing any
	 * constant, the array length or the key source changes the returned string.
	 */
	public String decodeString() {
		// 런타임 키로 XOR 마스킹된 문자열을 복원한다.
		int xorKey = D.IIj() ^ VV.ijj;
		char[] decodedChars = new char[71];
		// The cast to char keeps only the low 16 bits. Here the result is 0x90aa ^ (xorKey &
		// 0xffff), so the 0x173a prefix shared by all the constants has no effect.
		decodedChars[0] = (char)(0x173a90aa ^ xorKey);
		decodedChars[1] = (char)(0x173a90a6 ^ xorKey);
		decodedChars[2] = (char)(0x173a90a4 ^ xorKey);
		decodedChars[3] = (char)(0x173a90e6 ^ xorKey);
		decodedChars[4] = (char)(0x173a90a7 ^ xorKey);
		decodedChars[5] = (char)(0x173a90a1 ^ xorKey);
		decodedChars[6] = (char)(0x173a90a7 ^ xorKey);
		decodedChars[7] = (char)(0x173a90ac ^ xorKey);
		decodedChars[8] = (char)(0x173a90a7 ^ xorKey);
		decodedChars[9] = (char)(0x173a90bd ^ xorKey);
		decodedChars[10] = (char)(0x173a90e6 ^ xorKey);
		decodedChars[11] = (char)(0x173a90a8 ^ xorKey);
		decodedChars[12] = (char)(0x173a90b9 ^ xorKey);
		decodedChars[13] = (char)(0x173a90b9 ^ xorKey);
		decodedChars[14] = (char)(0x173a90ae ^ xorKey);
		decodedChars[15] = (char)(0x173a90bc ^ xorKey);
		decodedChars[16] = (char)(0x173a90a8 ^ xorKey);
		decodedChars[17] = (char)(0x173a90bb ^ xorKey);
		decodedChars[18] = (char)(0x173a90ad ^ xorKey);
		decodedChars[19] = (char)(0x173a90e6 ^ xorKey);
		decodedChars[20] = (char)(0x173a9088 ^ xorKey);
		decodedChars[21] = (char)(0x173a90b9 ^ xorKey);
		decodedChars[22] = (char)(0x173a90b9 ^ xorKey);
		decodedChars[23] = (char)(0x173a908e ^ xorKey);
		decodedChars[24] = (char)(0x173a90bc ^ xorKey);
		decodedChars[25] = (char)(0x173a90a8 ^ xorKey);
		decodedChars[26] = (char)(0x173a90bb ^ xorKey);
		decodedChars[27] = (char)(0x173a90ad ^ xorKey);
		decodedChars[28] = (char)(0x173a90b5 ^ xorKey);
		decodedChars[29] = (char)(0x173a90bd ^ xorKey);
		decodedChars[30] = (char)(0x173a90a0 ^ xorKey);
		decodedChars[31] = (char)(0x173a90a4 ^ xorKey);
		decodedChars[32] = (char)(0x173a90ac ^ xorKey);
		decodedChars[33] = (char)(0x173a908a ^ xorKey);
		decodedChars[34] = (char)(0x173a90a1 ^ xorKey);
		decodedChars[35] = (char)(0x173a90ac ^ xorKey);
		decodedChars[36] = (char)(0x173a90aa ^ xorKey);
		decodedChars[37] = (char)(0x173a90a2 ^ xorKey);
		decodedChars[38] = (char)(0x173a90b5 ^ xorKey);
		decodedChars[39] = (char)(0x173a90e1 ^ xorKey);
		decodedChars[40] = (char)(0x173a9085 ^ xorKey);
		decodedChars[41] = (char)(0x173a90a8 ^ xorKey);
		decodedChars[42] = (char)(0x173a90a7 ^ xorKey);
		decodedChars[43] = (char)(0x173a90ad ^ xorKey);
		decodedChars[44] = (char)(0x173a90bb ^ xorKey);
		decodedChars[45] = (char)(0x173a90a6 ^ xorKey);
		decodedChars[46] = (char)(0x173a90a0 ^ xorKey);
		decodedChars[47] = (char)(0x173a90ad ^ xorKey);
		decodedChars[48] = (char)(0x173a90e6 ^ xorKey);
		decodedChars[49] = (char)(0x173a90a8 ^ xorKey);
		decodedChars[50] = (char)(0x173a90b9 ^ xorKey);
		decodedChars[51] = (char)(0x173a90b9 ^ xorKey);
		decodedChars[52] = (char)(0x173a90e6 ^ xorKey);
		decodedChars[53] = (char)(0x173a9088 ^ xorKey);
		decodedChars[54] = (char)(0x173a90b9 ^ xorKey);
		decodedChars[55] = (char)(0x173a90b9 ^ xorKey);
		decodedChars[56] = (char)(0x173a90a5 ^ xorKey);
		decodedChars[57] = (char)(0x173a90a0 ^ xorKey);
		decodedChars[58] = (char)(0x173a90aa ^ xorKey);
		decodedChars[59] = (char)(0x173a90a8 ^ xorKey);
		decodedChars[60] = (char)(0x173a90bd ^ xorKey);
		decodedChars[61] = (char)(0x173a90a0 ^ xorKey);
		decodedChars[62] = (char)(0x173a90a6 ^ xorKey);
		decodedChars[63] = (char)(0x173a90a7 ^ xorKey);
		decodedChars[64] = (char)(0x173a90f2 ^ xorKey);
		decodedChars[65] = (char)(0x173a90e0 ^ xorKey);
		decodedChars[66] = (char)(0x173a909f ^ xorKey);
		decodedChars[67] = (char)(0x173a90b5 ^ xorKey);
		decodedChars[68] = (char)(0x173a9085 ^ xorKey);
		decodedChars[69] = (char)(0x173a90b5 ^ xorKey);
		decodedChars[70] = (char)(0x173a909a ^ xorKey);

		String decodedString = new String(decodedChars);
		return decodedString;
	}
}
