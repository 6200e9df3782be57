package com.milevo.appguard;

public class Diresu {
	
	static {
		try {
			System.loadLibrary("diresu");
		} catch (UnsatisfiedLinkError e) {
			
		}
	}
	
	public static void scanBytes(byte[] scanTarget) {
		ed(scanTarget);
	}
	
	public static native int ed(byte[] scanTarget);


	public static void checkPaths(String apkName, String apkName1, boolean b, boolean b2) {
		cb(  apkName,   apkName1,   b,   b2);
	}
	
	public static native int cb(String apkName, String apkName1, boolean b, boolean b2);
	
	
	public static void scanPath(String scanTarget) {
		su(scanTarget);
	}
	
	public static native int su(String scanTarget);
	
	
	public static void checkCode(int intValue) {
		bp(intValue);
	}
			
	public static native int bp(int intValue);
	
}
