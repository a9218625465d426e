/* Stand-in for the Unity engine's native libraries, not the engine. The build compiles this file
 * into libmain.so, libunity.so and libbootstrap.so (-DLIB_main, -DLIB_unity, -DLIB_bootstrap).
 * Only libbootstrap.so defines Boostrap.init, which prints the path it receives through
 * android.util.Log (tag "Bootstrap"). */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}

#ifdef LIB_bootstrap
/* com.q1.TheBigWorld.Boostrap.init(String) */
JNIEXPORT void JNICALL Java_com_q1_TheBigWorld_Boostrap_init(JNIEnv *env, jclass cls, jstring path) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "Bootstrap"), path);
}
#endif
