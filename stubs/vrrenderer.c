/* Stand-in for the native video renderer, which is not rebuilt: it only logs each frame handed on. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_ut_vrmedia_VROnFrameAvailableListener_nativeOnFrameAvailable(JNIEnv *env,
        jobject thiz, jint nativeObject, jobject texture) {
    jmethodID getTimestamp = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, texture), "getTimestamp", "()J");
    fprintf(stderr, "D/VRRenderer: renderer %d frame at %lld\n", nativeObject,
            (long long) (*env)->CallLongMethod(env, texture, getTimestamp));
}
