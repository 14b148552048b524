/*
 * Stand-in for the game's native library (libgame.so): the game itself, its engine and screen
 * are not rebuilt. It exports the two functions that JniMethods calls through NativeMethods and
 * prints to stderr what each was called with.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_evvolia_util_NativeMethods_NativeContinueGame(JNIEnv *env, jclass cls, jboolean canContinue, jboolean second)
{
	fprintf(stderr, "NativeContinueGame(%s, %s)\n", canContinue ? "true" : "false", second ? "true" : "false");
}

JNIEXPORT void JNICALL Java_com_evvolia_util_NativeMethods_NativeGoEnd(JNIEnv *env, jclass cls)
{
	fprintf(stderr, "NativeGoEnd()\n");
}
