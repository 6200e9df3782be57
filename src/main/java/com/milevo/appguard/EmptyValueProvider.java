package com.milevo.appguard;

import android.support.v4.soft.D;
import android.support.v4.soft.VV;

public class EmptyValueProvider {
	public String emptyValue() {
		int key = D.lij() ^ VV.jl1;
		char[] chars = {};
		return new String(chars);
	}
}
