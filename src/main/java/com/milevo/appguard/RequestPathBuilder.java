/*
 * Builds the request path as a string made from a character array.
 */
package com.milevo.appguard;

import android.support.v4.soft.D;
import android.support.v4.soft.VV;

public class RequestPathBuilder {
	public String requestPath() {
		int key = D.llj() ^ VV.lil;
		char[] chars = {};
		return new String(chars);
	}
}
