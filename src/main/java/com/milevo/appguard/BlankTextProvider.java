package com.milevo.appguard;

import android.support.v4.soft.D;
import android.support.v4.soft.VV;

public class BlankTextProvider {
	public String blankText() {
		int key = D.IIj() ^ VV.ljj;
		char[] chars = {};
		return new String(chars);
	}
}
