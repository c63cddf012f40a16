#include <jni.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>

/* Native half of com.ut.vrmedia.camera: mNativeContext is 1 + the index in cameras, 0 for none. */
#define JNI(CLASS, NAME) JNIEXPORT void JNICALL Java_com_ut_vrmedia_camera_##CLASS##_##NAME(JNIEnv *env, jobject thiz
#define CAMERA Camera *camera = find(env, thiz); if (!camera) return

typedef struct {
    jint handle;
    float view[16], projection[16];
} Camera;

static jfieldID nativeContext;
static Camera **cameras;
static int count;

static Camera *find(JNIEnv *env, jobject thiz) {
    jint handle = (*env)->GetIntField(env, thiz, nativeContext);
    return handle > 0 && handle <= count ? cameras[handle - 1] : NULL;
}

static float *identity(float *m) {
    for (int i = 0; i < 16; i++)
        m[i] = i % 5 == 0;
    return m;
}

static void logMatrix(Camera *camera, const char *name, float *m) {
    fprintf(stderr, "D/VRCamera: camera %d %s", camera->handle, name);
    for (int i = 0; i < 16; i++)
        fprintf(stderr, " %g", m[i]);
    fprintf(stderr, "\n");
}

static void crossNormalized(const float *a, const float *b, float *out) {
    for (int i = 0; i < 3; i++)
        out[i] = a[(i + 1) % 3] * b[(i + 2) % 3] - a[(i + 2) % 3] * b[(i + 1) % 3];
    float length = sqrtf(out[0] * out[0] + out[1] * out[1] + out[2] * out[2]);
    for (int i = 0; i < 3; i++)
        out[i] /= length;
}

JNIEXPORT void JNICALL Java_com_ut_vrmedia_camera_VRCamera_nativeInit(JNIEnv *env, jclass clazz) {
    nativeContext = (*env)->GetFieldID(env, clazz, "mNativeContext", "I");
}

/* The constructors set both matrices right after. */
static void setup(JNIEnv *env, jobject thiz) {
    Camera *camera = malloc(sizeof(Camera));
    cameras = realloc(cameras, ++count * sizeof(Camera *));
    cameras[count - 1] = camera;
    camera->handle = count;
    (*env)->SetIntField(env, thiz, nativeContext, camera->handle);
}

static void unsetup(JNIEnv *env, jobject thiz) {
    CAMERA;
    cameras[camera->handle - 1] = NULL;
    free(camera);
    (*env)->SetIntField(env, thiz, nativeContext, 0);
}

#define SETUP(CLASS) JNI(CLASS, nativeSetup)) { setup(env, thiz); } JNI(CLASS, nativeUnsetup)) { unsetup(env, thiz); }
SETUP(VRPerspectiveCamera)
SETUP(VROrthogonalCamera)

/* As gluLookAt. */
JNI(VRCamera, nativeLookAt), jfloatArray position, jfloatArray target, jfloatArray up) {
    CAMERA;
    float eye[3], forward[3], upward[3], side[3], *m = identity(camera->view);
    (*env)->GetFloatArrayRegion(env, position, 0, 3, eye);
    (*env)->GetFloatArrayRegion(env, target, 0, 3, forward);
    (*env)->GetFloatArrayRegion(env, up, 0, 3, upward);
    for (int i = 0; i < 3; i++)
        forward[i] -= eye[i];
    crossNormalized(forward, upward, side);
    crossNormalized(side, forward, upward);
    crossNormalized(upward, side, forward);
    for (int i = 0; i < 3; i++) {
        m[i * 4] = side[i];
        m[i * 4 + 1] = upward[i];
        m[i * 4 + 2] = -forward[i];
        for (int row = 0; row < 3; row++)
            m[12 + row] -= m[i * 4 + row] * eye[i];
    }
    logMatrix(camera, "view", m);
}

/* view = inverse(rotation about the camera's own axis) * view */
static void rotate(JNIEnv *env, jobject thiz, int axis, float degree) {
    CAMERA;
    float old[16], radians = degree * (float) M_PI / 180, c = cosf(radians), s = sinf(radians);
    int i = (axis + 1) % 3, j = (axis + 2) % 3;
    for (int k = 0; k < 16; k++)
        old[k] = camera->view[k];
    for (int column = 0; column < 4; column++) {
        camera->view[column * 4 + i] = c * old[column * 4 + i] + s * old[column * 4 + j];
        camera->view[column * 4 + j] = c * old[column * 4 + j] - s * old[column * 4 + i];
    }
    logMatrix(camera, "view", camera->view);
}

JNI(VRCamera, pitch), jfloat degree) { rotate(env, thiz, 0, degree); }
JNI(VRCamera, yaw), jfloat degree) { rotate(env, thiz, 1, degree); }
JNI(VRCamera, roll), jfloat degree) { rotate(env, thiz, 2, degree); }

/* As gluPerspective. */
JNI(VRPerspectiveCamera, init), jfloat fov, jfloat aspect, jfloat near, jfloat far) {
    CAMERA;
    float f = 1 / tanf(fov * (float) M_PI / 360), *m = identity(camera->projection);
    m[0] = f / aspect;
    m[5] = f;
    m[10] = (far + near) / (near - far);
    m[11] = -1;
    m[14] = 2 * far * near / (near - far);
    m[15] = 0;
    logMatrix(camera, "projection", m);
}

/* As glOrtho, but top comes before bottom. */
JNI(VROrthogonalCamera, init), jfloat left, jfloat right, jfloat top, jfloat bottom, jfloat near, jfloat far) {
    CAMERA;
    float *m = identity(camera->projection);
    m[0] = 2 / (right - left);
    m[5] = 2 / (top - bottom);
    m[10] = -2 / (far - near);
    m[12] = -(right + left) / (right - left);
    m[13] = -(top + bottom) / (top - bottom);
    m[14] = -(far + near) / (far - near);
    logMatrix(camera, "projection", m);
}
