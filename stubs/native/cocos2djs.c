/*
 * Stand-in for the engine's native library (libcocos2djs.so): only the native method that the
 * Java side declares, PlatformWeiXin.receviedSecretNotice. It logs the secret it receives through
 * android.util.Log (tag "receviedSecretNotice"), where the game would be handed it.
 */
#include <jni.h>

JNIEXPORT void JNICALL
Java_com_android_expand_PlatformWeiXin_receviedSecretNotice(JNIEnv *env, jclass cls, jstring secret) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "receviedSecretNotice"), secret);
}
