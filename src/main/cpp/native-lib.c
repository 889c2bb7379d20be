#include <jni.h>

/* The app-data server's addresses; APPDATA_URL comes from the build (pom property appdata.url). */
#define ADDRESS(name, path) \
    JNIEXPORT jstring JNICALL Java_rafting_king_gardenphotoeditor_##name(JNIEnv *env, jobject thiz) { \
        return (*env)->NewStringUTF(env, APPDATA_URL path); \
    }

ADDRESS(AppDataAdListGetResponse_stringFromJNIsplash, "/splash?app_id=")
ADDRESS(AppDataAdListGetResponse_stringFromJNIexit, "/exit?app_id=")
ADDRESS(SendAppToken_stringFromJNIstore, "/token")
