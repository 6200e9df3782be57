/*
 * Stand-in for the native integrity scanner libdiresu.so that com.milevo.appguard.Diresu loads:
 * each of its four functions scans nothing and returns 0.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_milevo_appguard_Diresu_ed(JNIEnv *env, jclass cls, jbyteArray scanTarget)
{
	return 0;
}

JNIEXPORT jint JNICALL Java_com_milevo_appguard_Diresu_cb(JNIEnv *env, jclass cls, jstring apkName, jstring apkName1, jboolean b, jboolean b2)
{
	return 0;
}

JNIEXPORT jint JNICALL Java_com_milevo_appguard_Diresu_su(JNIEnv *env, jclass cls, jstring scanTarget)
{
	return 0;
}

JNIEXPORT jint JNICALL Java_com_milevo_appguard_Diresu_bp(JNIEnv *env, jclass cls, jint intValue)
{
	return 0;
}
