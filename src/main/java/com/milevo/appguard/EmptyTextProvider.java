package com.milevo.appguard;

import android.support.v4.soft.D;
import android.support.v4.soft.VV;

public class EmptyTextProvider {
	public String emptyText() {
		int key = D.j1I() ^ VV.Il1;
		char[] chars = {};
		return new String(chars);
	}
}
