/*
 * Base camera that checks lookAt vectors on the Java side and hands orientation changes (look-at,
 * pitch, yaw, roll) to native code. The static block loads vrmedia and runs nativeInit once, when
 * the class is initialized.
 */
package com.ut.vrmedia.camera;

import android.util.Log;

public class VRCamera {

    private static final String TAG = VRCamera.class.getSimpleName();

    private int mNativeContext = 0;

    public void lookAt(float[] vec3Position, float[] vec3Target, float[] vec3Up) {

        // Each vector must hold exactly three floats. Otherwise the call logs all three lengths
        // and returns without reaching native code, so for example a four-element up vector is
        // rejected.
        if (vec3Position.length != 3
                || vec3Target.length != 3
                || vec3Up.length != 3) {
            Log.e(TAG, "LookAt: The params is not suitable , vec3Position length : "
                    + vec3Position.length + " vec3Target length : " + vec3Target.length +
                    " vec3Up length : " + vec3Up.length);
            return;
        }

        nativeLookAt(vec3Position, vec3Target, vec3Up);
    }

    private static native void nativeInit();

    private native void nativeLookAt(float[] vec3Position, float[] vec3Target, float[] vec3Up);

    public native void pitch(float degree);

    public native void yaw(float degree);

    public native void roll(float degree);

    static {
        // The library must load before nativeInit, or the native call cannot be resolved.
        System.loadLibrary("vrmedia");
        nativeInit();
    }

}
