/* Stand-in for the native engine libBMSnow: each native method prints its name and arguments. */
#include <jni.h>
#include <stdio.h>

#define F(name) JNIEXPORT void JNICALL Java_raldalia_BMSnowBase_BMSEngineInterface_##name
#define P(...) (printf(__VA_ARGS__), fflush(stdout))
#define NOARGS(name) F(name)(JNIEnv *env, jobject self) { P(#name "\n"); }

F(launchSBApp)(JNIEnv *env, jobject self, jint width, jint height, jstring path,
		jobject yrgInterface, jobject adHandler, jint isTablet)
{
	const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
	P("launchSBApp %d %d %s %d\n", width, height, chars, isTablet);
	(*env)->ReleaseStringUTFChars(env, path, chars);
}

F(resizeWindow)(JNIEnv *env, jobject self, jint width, jint height)
{
	P("resizeWindow %d %d\n", width, height);
}

F(handleAcceleration)(JNIEnv *env, jobject self, jfloat x, jfloat y, jfloat z)
{
	P("handleAcceleration %f %f %f\n", x, y, z);
}

F(handleTouchPos)(JNIEnv *env, jobject self, jfloat x, jfloat y)
{
	P("handleTouchPos %f %f\n", x, y);
}

NOARGS(runSBFrame)
NOARGS(handleTouchStart)
NOARGS(handleTouchEnd)
NOARGS(handleJavaPause)
NOARGS(handleJavaResume)
NOARGS(handleJavaShutdown)
